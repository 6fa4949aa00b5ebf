/*
 * A titled group whose pages JSON array Gson fills as an ArrayList of Page.
 */
package com.drasalio.bethlehem.models

import com.google.gson.annotations.SerializedName

data class TripGroup (
    @SerializedName( "id")
    var id: Int,
    @SerializedName( "title")
    var title: String,
    @SerializedName( "pages")
    var pages: ArrayList<Page>
)
