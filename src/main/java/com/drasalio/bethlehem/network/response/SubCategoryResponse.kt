/*
 * Holds a decoded reply that lists subcategories.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Category

import java.util.ArrayList

/**
 * Categories are read from the capitalised "Categories" key into Category models, with code and
 * message beside the Success flag as in the other replies.
 */
data class SubCategoryResponse(@SerializedName("Categories") var categories: ArrayList<Category>,
                               @SerializedName("code") var code: Int,
                               @SerializedName("message") var message: String,
                               @SerializedName("Success") var success: Boolean)
