/*
 * Callback that hands back a clicked filter entry as a plain string.
 */
package com.drasalio.bethlehem.controller.interfaceis;

public interface FilterListener {

    void onClick(String item);
}
