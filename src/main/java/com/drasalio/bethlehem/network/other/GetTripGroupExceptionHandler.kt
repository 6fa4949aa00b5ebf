/*
 * Handles uncaught failures from trip group coroutines by reporting them to a Results callback. It
 * checks connectivity through NetworkHelper. Offline, it sends a localized no-internet text and
 * calls openWirelessSettings; online, it sends the exception's message, or its toString() when the
 * message is null.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.helpers.NetworkHelper
import com.drasalio.bethlehem.network.retrofit.Results
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetTripGroupExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val appContext: Context,
    private val result: Results<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (!NetworkHelper.isNetworkOnline(appContext)) {
            // Internet error
            result.onFailureInternet(appContext.getString(R.string.no_internet_connection))
            // Reached only when isNetworkOnline returns false, and only after the no-internet text
            // has been delivered.
            NetworkHelper.openWirelessSettings(appContext)
        } else {
            // Online: report the exception itself
            result.onException(exception.message ?: exception.toString())
        }
    }
}
