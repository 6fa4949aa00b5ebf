package com.drasalio.bethlehem.controller.interfaceis;

import android.view.View;

import com.drasalio.bethlehem.controller.adapters.TripAdapter;
import com.drasalio.bethlehem.models.Page;

import java.util.ArrayList;

/**
 * Trip callbacks for one page of a group; addToTrip also receives the group's page list and its
 * TripAdapter.
 */
public interface TripListener {

    void addToTrip(int pageId, int position, ArrayList<Page> pages, TripAdapter adapter);

    void moveTrip(int pageId, View itemView, View moveButton);
}
