/*
 * Callback that asks to favorite a Page, giving its list position.
 */
package com.drasalio.bethlehem.controller.interfaceis;

import com.drasalio.bethlehem.models.Page;

public interface FavoriteListener {

    void addToFavorite(Page item, int position);
}
