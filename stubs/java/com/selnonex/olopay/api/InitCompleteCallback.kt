// Stand-in for the payment SDK's setup callback (the SDK is not served): called members only.
package com.selnonex.olopay.api

fun interface InitCompleteCallback {
    fun onComplete()
}
