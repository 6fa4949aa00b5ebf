/*
 * Hands a finished trip group response to the Results callback, either as a success or as an
 * error.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.TripGroupResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

fun deliverTripGroupResponse(
    response: Response<TripGroupResponse>,
    result: Results<TripGroupResponse>,
    context: Context
) {
    // Successful
    if (response.isSuccessful) {
        // A 2xx status takes this path, and the possibly null body goes straight to onSuccess.
        result.onSuccess(response.body())
    // Failure
    } else {
        result.onException(ErrorResponse().returnErrorServer(context, response.code()))
    }
}
