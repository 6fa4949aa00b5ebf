/*
 * Gson model of the login, registration and profile-update reply; the JSON keys Success and Type
 * are capitalized and must match exactly.
 */
package com.drasalio.bethlehem.network.response

import com.google.gson.annotations.SerializedName
import com.drasalio.bethlehem.models.User

data class UserResponse(
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String,
    @SerializedName("Success") var success: Boolean,
    @SerializedName("token") var token: String,
    @SerializedName("Type") var type: String,
    @SerializedName("user_details") var userDetails: User,
)
