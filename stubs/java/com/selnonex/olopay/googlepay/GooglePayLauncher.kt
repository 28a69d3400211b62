// Stand-in for the payment SDK's Google Pay launcher (the SDK is not served). Google Pay is a
// device wallet this host does not have: the launcher reports that it is not ready, and a sheet
// presented anyway ends in a failed result. It never charges.
package com.selnonex.olopay.googlepay

import android.content.Context

class GooglePayLauncher(
    context: Context,
    var config: GooglePayConfig,
) {
    private var readyCallback: GooglePayReadyCallback? = null
    private var resultCallback: GooglePayResultCallback? = null

    val isReady: Boolean = false

    fun setReadyCallback(callback: GooglePayReadyCallback?) {
        readyCallback = callback
        callback?.onReady(isReady)
    }

    fun setResultCallback(callback: GooglePayResultCallback?) {
        resultCallback = callback
    }

    fun present(amount: Int, status: GooglePayCheckoutStatus = GooglePayCheckoutStatus.FinalImmediatePurchase) {
        resultCallback?.onResult(GooglePayResult.Failed(GooglePayException("Google Pay is not available")))
    }
}
