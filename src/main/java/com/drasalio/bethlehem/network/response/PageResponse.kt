/*
 * Holds a decoded reply that carries one page.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.Page

/**
 * Despite its plural name, pages holds a single Page read from the "Page" key, not a list.
 */
data class PageResponse (@SerializedName("Success") var success: Boolean,
                   @SerializedName("code") var code: Int,
                   @SerializedName("message") var message: String,
                   @SerializedName("Page") var pages: Page)
