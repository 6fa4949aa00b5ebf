/*
 * Callbacks to add a Page to favorites or the trip, with its ImageView.
 */
package com.drasalio.bethlehem.controller.interfaceis;

import android.widget.ImageView;

import com.drasalio.bethlehem.models.Page;

public interface PageListener {

    void addToFavorite(Page item, ImageView image);

    void addToTrip(Page item, ImageView image);
}
