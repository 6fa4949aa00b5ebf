/*
 * Holds a decoded restaurant list reply.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Restaurant

import java.util.ArrayList

/**
 * Restaurants arrive as a java.util.ArrayList read from the capitalised "Restaurants" key, next to
 * the success, code and message fields that every reply here shares.
 */
data class RestaurantResponse(@SerializedName("Success") var success: Boolean,
                              @SerializedName("code") var code: Int,
                              @SerializedName("message") var message: String,
                              @SerializedName("Restaurants") var restaurants: ArrayList<Restaurant>)
