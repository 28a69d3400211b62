// Stand-in for the payment SDK's result callback (the SDK is not served): called members only.
package com.selnonex.olopay.api

import com.selnonex.olopay.exceptions.OloPayException

fun interface ApiResultCallback<T> {
    fun onResult(result: T?, error: OloPayException?)
}
