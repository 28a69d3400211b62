// Stand-in for the payment SDK's Google Pay callbacks (the SDK is not served).
package com.selnonex.olopay.googlepay

fun interface GooglePayReadyCallback {
    fun onReady(isReady: Boolean)
}

fun interface GooglePayResultCallback {
    fun onResult(result: GooglePayResult)
}
