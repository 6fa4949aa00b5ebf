/*
 * Sends a finished social-media login Response to the Results callback: the UserResponse body on
 * 2xx, a server error message otherwise.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.UserResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

internal class SocialMediaLoginResponseAction(private val response: Response<UserResponse>,
                                           private val result: Results<UserResponse>, private val context: Context) {

    fun perform() {
        if (response.isSuccessful) {
            // isSuccessful is true only for codes 200 to 299; the body may still be null, as with
            // 204.
            result.onSuccess(response.body())
        } else {
            result.onException(ErrorResponse().returnErrorServer(context, response.code()))
        }
    }
}
