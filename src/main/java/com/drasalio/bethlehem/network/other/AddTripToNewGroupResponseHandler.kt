/*
 * Delivers the add-trip-to-new-group Retrofit reply to Results. Codes 200 to 299 send the body,
 * which may be null, to onSuccess.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.network.response.BaseResponse
import com.drasalio.bethlehem.network.retrofit.Results
import retrofit2.Response

internal fun handleAddTripToNewGroupResponse(response: Response<BaseResponse>, results: Results<BaseResponse>, context: Context) {
    response.let {
        if (it.isSuccessful) {
            results.onSuccess(it.body())
        } else {
            // Other codes are sent to onException through returnErrorServer.
            results.onException(ErrorResponse().returnErrorServer(context, it.code()))
        }
    }
}
