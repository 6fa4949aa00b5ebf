/*
 * Holds a decoded reply that lists one category's pages together with that category's name,
 * description and thumbnail.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Page

import java.util.ArrayList

/**
 * Only cThumb is declared nullable, so callers must allow for a missing thumbnail; constructor
 * order need not follow the JSON, since Gson binds each property by its key.
 */
data class PageCategoryResponse(@SerializedName("Success") var success: Boolean,
                                @SerializedName("Category_name") var categoryName: String,
                                @SerializedName("c_description") var cDescription: String,
                                @SerializedName("c_thumb") var cThumb: String?,
                                @SerializedName("code") var code: Int,
                                @SerializedName("message") var message: String,
                                @SerializedName("Pages") var pages: ArrayList<Page>)
