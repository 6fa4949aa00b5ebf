/*
 * Sends a category-detail Retrofit response to onSuccess or onException, depending on whether its
 * HTTP status is in the 2xx range.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context

import com.drasalio.bethlehem.network.response.CategoryDetailResponse
import com.drasalio.bethlehem.network.retrofit.Results

import retrofit2.Response

internal class GetCategoryDetailResponseAction(private val response: Response<CategoryDetailResponse>, private val result: Results<CategoryDetailResponse>, private val context: Context) {
    fun perform() {
        if (response.isSuccessful) {
            result.onSuccess(response.body())
        } else {
            // A non-2xx code such as 404 goes to ErrorResponse.returnErrorServer, and the text it
            // returns is what onException receives.
            result.onException(ErrorResponse().returnErrorServer(context, response.code()))
        }
    }
}
