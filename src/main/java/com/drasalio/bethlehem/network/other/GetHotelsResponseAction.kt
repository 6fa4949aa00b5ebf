/*
 * Maps a hotels Retrofit response to exactly one Results callback. A 2xx status passes its body
 * along, and any other status becomes server-error text.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context

import com.drasalio.bethlehem.network.response.HotelResponse
import com.drasalio.bethlehem.network.retrofit.Results

import retrofit2.Response

internal class GetHotelsResponseAction(private val response: Response<HotelResponse>, private val result: Results<HotelResponse>, private val context: Context) {
    fun perform() {
        // isSuccessful only checks the HTTP status, so a 2xx response with a null body still
        // reaches onSuccess.
        if (response.isSuccessful) {
            result.onSuccess(response.body())
        } else {
            result.onException(ErrorResponse().returnErrorServer(context, response.code()))
        }
    }
}
