/*
 * Groups a Google Pay checkout status and Double amount with the callback that receives the
 * result.
 */
package com.mobile.potbelly.ui

import com.selnonex.olopay.googlepay.GooglePayCheckoutStatus
import com.selnonex.olopay.googlepay.GooglePayResultCallback

data class GooglePayEvent(
    val status: GooglePayCheckoutStatus,
    val amount: Double,
    val resultCallback: GooglePayResultCallback
)
