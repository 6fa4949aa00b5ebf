/*
 * Turns a finished restaurant response into one Results callback: onSuccess for a 2xx status,
 * onException for any other.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.RestaurantResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

fun deliverRestaurantResponse(
    response: Response<RestaurantResponse>,
    result: Results<RestaurantResponse>,
    context: Context
) {
    // Successful
    if (response.isSuccessful) {
        result.onSuccess(response.body())
        // Failure
    } else {
        // Only the numeric code, for example 500, is sent to returnErrorServer, and the error body
        // is not read.
        result.onException(ErrorResponse().returnErrorServer(context, response.code()))
    }
}
