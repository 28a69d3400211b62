package com.mobile.potbelly.ui

import com.selnonex.olopay.api.InitCompleteCallback
import timber.log.Timber

/**
 * Callback after payment reinit succeeds.
 *
 * What it does:
 * - Clears the flag set by [BaseViewModel.paymentInitializationFailed].
 *
 * Where it is used:
 * - [PaymentReinitCollector.emit].
 */
internal class PaymentReinitCompleteCallback : InitCompleteCallback {
    override fun onComplete() {
        // Lets the UI treat payments as available again after a failed Google Pay setup or
        // presentation.
        BaseViewModel.paymentInitializationFailed = false
        Timber.d("Payment handlers reinitialized successfully")
    }
}
