/*
 * Gson envelope holding a Success flag, plus a nullable message and code.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("Success") var success: Boolean,
    @SerializedName("message") var message: String?,
    @SerializedName("code") var code: Int?
)
