/*
 * Gson model for the favorites reply: the Pages key fills an ArrayList of Page, alongside Success,
 * code and message.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Page

data class FavoriteResponse(
    @SerializedName("Success") var success: Boolean,
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String,
    @SerializedName("Pages") var pages: ArrayList<Page>
)
