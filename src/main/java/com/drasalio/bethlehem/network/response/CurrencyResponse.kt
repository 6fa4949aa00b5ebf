/*
 * Gson model for a rate reply, in which result reads whichever of the usd, eur or ils keys
 * appears.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName

data class CurrencyResponse(
    @SerializedName("date") var date: String?,
    @SerializedName(
        value = "usd",
        alternate = ["eur", "ils"]
    ) var result: String?
)
