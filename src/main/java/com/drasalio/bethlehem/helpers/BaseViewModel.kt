/*
 * Shares LiveData channels through which subclasses report errors, exceptions, offline state,
 * loading, emptiness, success results and messages to observers. @JvmField exposes each one as a
 * plain Java field.
 */
package com.drasalio.bethlehem.helpers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel() : ViewModel() {

    @JvmField var error = MutableLiveData<String>()
    @JvmField var exception = MutableLiveData<String>()
    @JvmField var offline = MutableLiveData<String>()

    @JvmField var loading = MutableLiveData<Boolean>()
    @JvmField var isEmpty = MutableLiveData<Boolean>()

    @JvmField var isSuccess = MutableLiveData<Success>()
    @JvmField var message = MutableLiveData<String>()

}
