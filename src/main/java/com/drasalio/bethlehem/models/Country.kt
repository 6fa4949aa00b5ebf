/*
 * Gson reads id, name and ar_name into this class, storing ar_name as arName.
 */
package com.drasalio.bethlehem.models

import com.google.gson.annotations.SerializedName

data class Country (
    @SerializedName( "id")
    var id: Int,
    @SerializedName( "name")
    var name: String,
    @SerializedName( "ar_name")
    var arName: String
)
