/*
 * Turns failed HTTP calls into something the UI can show. returnErrorServer maps a status code to
 * a localized message with the numeric code appended, and parseError runs a response's error body
 * through the shared Retrofit converter to build an APIError.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.network.retrofit.RetrofitClient
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

class ErrorResponse {


    fun returnErrorServer(context: Context, code: Int): String {
        return when (code) {
            // 403 and 401 share one message; for example, 401 gives that string followed directly
            // by 401.
            HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAUTHORIZED -> context.getString(
                R.string.Logged_from_another_device
            ) + code
            HttpURLConnection.HTTP_NOT_FOUND -> context.getString(R.string.not_found) + code
            HttpURLConnection.HTTP_INTERNAL_ERROR -> context.getString(R.string.server_is_broker) + code
            HttpURLConnection.HTTP_UNAVAILABLE -> context.getString(R.string.server_not_available) + code
            // 429 (Too Many Requests) has no HttpURLConnection constant, so it is matched as a
            // literal.
            429 -> context.getString(R.string.many_request) + code
            else -> context.getString(R.string.error_unknown) + code
        }
    }


    fun parseError(response: Response<*>): APIError {
        val converter: Converter<ResponseBody, APIError> = RetrofitClient.retrofit
            .responseBodyConverter(APIError::class.java, arrayOfNulls<Annotation>(0))
        return try {
            converter.convert(response.errorBody())!!
        } catch (e: IOException) {
            // If the error body cannot be read, the caller gets a default APIError instead of an
            // exception.
            APIError()
        }
    }

}
