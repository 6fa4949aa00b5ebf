/*
 * Holds a decoded reply that lists trip groups.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.TripGroup

import java.util.ArrayList

/**
 * Groups come from the capitalised "Groups" key, and every property is var, so callers can change
 * a decoded reply in place.
 */
data class TripGroupResponse(@SerializedName("Success") var success: Boolean,
                             @SerializedName("message") var message: String,
                             @SerializedName("code") var code: Int,
                             @SerializedName("Groups") var groups: ArrayList<TripGroup>)
