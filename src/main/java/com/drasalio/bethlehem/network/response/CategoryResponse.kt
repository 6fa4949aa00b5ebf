/*
 * Gson model for a category list reply: the Categories key fills an ArrayList of Category,
 * alongside Success, message and code.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Category

data class CategoryResponse(
    @SerializedName("Success") var success: Boolean,
    @SerializedName("Categories") var categories: ArrayList<Category>,
    @SerializedName("message") var message: String,
    @SerializedName("code") var code: Int
)
