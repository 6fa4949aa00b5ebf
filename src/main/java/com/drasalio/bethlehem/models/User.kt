/*
 * Holds one user record read from or written to JSON with Gson, each property bound to the
 * snake_case key in its SerializedName annotation rather than to its Kotlin name.
 */
package com.drasalio.bethlehem.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode, copy and toString cover every constructor property.
 * Since no property has a default, there is no no-argument constructor, so Gson builds instances
 * without running this one; a key absent from the JSON then leaves that String property null and
 * that Int property 0.
 */
data class User (
    @SerializedName( "active")
    var active: Int,
    @SerializedName( "age")
    var age: String,
    @SerializedName( "ar_name")
    var arName: String,
    @SerializedName( "country")
    var country: Int,
    @SerializedName( "created_at")
    var createdAt: String,
    @SerializedName( "deleted")
    var deleted: Int,
    @SerializedName( "device_token")
    var deviceToken: String,
    @SerializedName( "device_type")
    var deviceType: String,
    @SerializedName( "email")
    var email: String,
    @SerializedName( "forget_code")
    var forgetCode: String,
    @SerializedName( "forget_code_time")
    var forgetCodeTime: String,
    @SerializedName( "id")
    var id: Int,
    @SerializedName( "location")
    var location: String,
    @SerializedName( "mobile")
    var mobile: String,
    @SerializedName( "name")
    var name: String,
    @SerializedName( "parent")
    var parent: Int,
    @SerializedName( "password")
    var password: String,
    @SerializedName( "tel")
    var tel: String,
    @SerializedName( "updated_at")
    var updatedAt: String,
    @SerializedName( "verification_attempts")
    var verificationAttempts: Int,
    @SerializedName( "verification_code")
    var verificationCode: String,
    @SerializedName( "verification_code_time")
    var verificationCodeTime: String,
    @SerializedName( "verify")
    var verify: Int

)
