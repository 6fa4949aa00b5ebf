package com.drasalio.bethlehem.controller.interfaceis;

/**
 * Removal callback addressed by the group's id and its position in the list.
 */
public interface TripGroupListener {

    void removeGroupTrip(int groupId, int position);
}
