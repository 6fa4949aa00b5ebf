/*
 * Gson model for a single-category reply: the Category key maps to one Category, alongside
 * Success, message and code.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Category

data class CategoryDetailResponse(
    @SerializedName("Success") var success: Boolean,
    @SerializedName("Category") var categories: Category,
    @SerializedName("message") var message: String,
    @SerializedName("code") var code: Int
)
