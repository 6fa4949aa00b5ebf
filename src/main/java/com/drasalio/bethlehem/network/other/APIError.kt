/*
 * Models an error body that Gson fills from JSON keys "Success", "code" and "message", read
 * through accessor methods.
 */
package com.drasalio.bethlehem.network.other

import com.google.gson.annotations.SerializedName

class APIError {
    @SerializedName("Success")
    private var success = false
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    private var message: String = "unknown Error!"

    fun success() = success

    fun message() = message

    fun code() = code
}
