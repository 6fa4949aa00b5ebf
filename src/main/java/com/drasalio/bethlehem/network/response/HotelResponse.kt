/*
 * Holds a decoded hotel list reply for Gson.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Hotel

import java.util.ArrayList

/**
 * Gson matches keys case-sensitively, so "Hotels" and "Success" keep their capitals while "code"
 * and "message" stay lowercase.
 */
data class HotelResponse(@SerializedName("code") var code: Int, @SerializedName("Hotels") var hotels: ArrayList<Hotel>,
                         @SerializedName("message") var message: String,
                         @SerializedName("Success") var success: Boolean)
