/*
 * Wraps the callback that receives a scanned card number as a string.
 */
package com.mobile.potbelly.ui

data class StripeCardScanEvent(val callback: (cardNumber: String) -> Unit)
