package com.drasalio.bethlehem.controller.interfaceis;

/**
 * Removal callback addressed by a group index and an item index.
 */
public interface TripGroupListener {

    void removeGroupTrip(int group, int item);
}
