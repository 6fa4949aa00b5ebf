package com.drasalio.bethlehem.controller.interfaceis;

import android.view.View;

import com.drasalio.bethlehem.controller.adapters.TripAdapter;
import com.drasalio.bethlehem.models.Page;

import java.util.ArrayList;

/**
 * Trip callbacks; addToTrip also receives the page list and a TripAdapter alongside the group and
 * id.
 */
public interface TripListener {

    void addToTrip(int group, int id, ArrayList<Page> item, TripAdapter adapter);

    void moveTrip(int group, View item, View id);
}
