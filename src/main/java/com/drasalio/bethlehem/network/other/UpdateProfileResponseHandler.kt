/*
 * Routes a profile update response to Results. A 2xx response passes its body, which may be null,
 * to onSuccess. Any other status goes to onException as ErrorResponse text, for example the 404
 * message plus 404.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.UserResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

fun handleUpdateProfileResponse(
    response: Response<UserResponse>,
    result: Results<UserResponse>,
    context: Context
) {
    if (response.isSuccessful) {
        result.onSuccess(response.body())
    } else {
        result.onException(
            ErrorResponse().returnErrorServer(context, response.code())
        )
    }
}
