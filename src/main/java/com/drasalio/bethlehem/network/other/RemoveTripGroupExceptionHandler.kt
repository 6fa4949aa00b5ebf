/*
 * Turns uncaught failures of the remove-trip-group coroutine into Results callbacks, reporting an
 * offline device differently from other errors.
 */
package com.drasalio.bethlehem.network.other

import android.content.Context
import com.drasalio.bethlehem.R
import com.drasalio.bethlehem.helpers.NetworkHelper
import com.drasalio.bethlehem.network.retrofit.Results
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Constructed with CoroutineExceptionHandler.Key, so it takes effect when placed in a launching
 * coroutine's context.
 */
class RemoveTripGroupExceptionHandler(key: CoroutineExceptionHandler.Key, private val context: Context, private val result: Results<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
        if (!NetworkHelper.isNetworkOnline(context)) {
            result.onFailureInternet(context.getString(R.string.no_internet_connection))
            NetworkHelper.openWirelessSettings(context)
        } else {
            // For online failures the exception's message is forwarded, or toString() when the
            // message is null.
            result.onException(exception.message ?: exception.toString())
        }
    }
}
