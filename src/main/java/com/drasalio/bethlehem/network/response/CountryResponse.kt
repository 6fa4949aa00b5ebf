/*
 * Gson model for the country list reply: the Countries key fills an ArrayList of Country,
 * alongside code, message and Success.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Country

data class CountryResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("Countries") var countries: ArrayList<Country>,
    @SerializedName("message") var message: String,
    @SerializedName("Success") var success: Boolean
)
