/*
 * Callback through which a clicked Category item is handed back.
 */
package com.drasalio.bethlehem.controller.interfaceis;

import com.drasalio.bethlehem.models.Category;

public interface CategoryListener {

    void onClick(Category item);
}
