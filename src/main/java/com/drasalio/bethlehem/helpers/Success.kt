/*
 * Holds a nullable success flag and message. BaseViewModel publishes instances through its
 * isSuccess LiveData.
 */
package com.drasalio.bethlehem.helpers

data class Success(var success: Boolean?, var message: String?)
