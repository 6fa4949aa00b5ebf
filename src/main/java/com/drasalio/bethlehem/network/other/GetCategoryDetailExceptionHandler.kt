/*
 * Catches uncaught exceptions from the category-detail coroutine. If the device is offline, it
 * sends the localized no-connection message to onFailureInternet and then calls
 * openWirelessSettings; otherwise it sends the exception message to onException.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context

import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.helpers.NetworkHelper
import com.drasalio.bethlehem.network.retrofit.Results

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class GetCategoryDetailExceptionHandler(private val context: Context, private val result: Results<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uses the Android Context field rather than the shadowing CoroutineContext parameter.
        if (!NetworkHelper.isNetworkOnline(this.context)) {
            result.onFailureInternet(this.context.getString(R.string.no_internet_connection))
            NetworkHelper.openWirelessSettings(this.context)
        } else result.onException(exception.message ?: exception.toString())
    }

}
