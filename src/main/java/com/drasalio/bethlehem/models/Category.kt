/*
 * Gson fills each field from the JSON key given in its @SerializedName. Of the four fields, only
 * cThumb may be null.
 */
package com.drasalio.bethlehem.models

import com.google.gson.annotations.SerializedName

data class Category (
    @SerializedName( "c_id")
    var cId: Int,
    @SerializedName( "c_name")
    var cName: String,
    @SerializedName( "c_thumb")
    var cThumb: String?,
    @SerializedName( "sub_count")
    var sub_count: Int
)
