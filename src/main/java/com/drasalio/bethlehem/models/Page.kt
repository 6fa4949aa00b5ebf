/*
 * Gson reads a Page from JSON. favorite and trip arrive as Int rather than Boolean, and only pBody
 * and pThumb may be null.
 */
package com.drasalio.bethlehem.models

import com.google.gson.annotations.SerializedName

data class Page (
    @SerializedName( "p_id")
    var pId: Int,
    @SerializedName( "p_title")
    var pTitle: String,
    @SerializedName( "p_body")
    var pBody: String?,
    @SerializedName( "p_thumb")
    var pThumb: String?,
    @SerializedName( "favorite")
    var favorite: Int,
    @SerializedName( "trip")
    var trip: Int
)
