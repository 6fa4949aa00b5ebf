/*
 * Coroutine exception handler for adding a trip group. It decides between two Results paths by
 * asking isNetworkOnline at the time of failure, so a request that failed while online can still
 * be reported as no-internet.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.helpers.NetworkHelper
import com.drasalio.bethlehem.network.retrofit.Results
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AddTripGroupExceptionHandler(key: CoroutineExceptionHandler.Key, val appContext: Context, val results: Results<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (!NetworkHelper.isNetworkOnline(appContext)) {
            results.onFailureInternet(appContext.getString(R.string.no_internet_connection))
            // The settings screen opens only after onFailureInternet has been called.
            NetworkHelper.openWirelessSettings(appContext)
        } else {
            // toString covers exceptions whose message is null.
            results.onException(exception.message ?: exception.toString())
        }
    }
}
