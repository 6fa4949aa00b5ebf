/*
 * Callback for one outcome: nullable data, an exception message, or a connectivity-failure
 * message.
 */
package com.drasalio.bethlehem.network.retrofit

interface Results<in T> {
    fun onSuccess(data: T?)
    fun onException(message: String)
    fun onFailureInternet(message: String)
}
