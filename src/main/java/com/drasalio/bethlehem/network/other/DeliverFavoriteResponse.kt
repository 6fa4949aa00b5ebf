/*
 * Passes a finished Retrofit favorites response to the Results callback, either as a success or as
 * an error.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.FavoriteResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

fun deliverFavoriteResponse(
    response: Response<FavoriteResponse>,
    result: Results<FavoriteResponse>,
    context: Context
) {
    // Successful
    if (response.isSuccessful) {
        // Any status from 200 to 299 counts as success, and body() may still be null here, for
        // example on a 204.
        result.onSuccess(response.body())
    // Failure
    } else {
        result.onException(ErrorResponse().returnErrorServer(context, response.code()))
    }
}
