package com.mobile.potbelly.ui

/**
 * Equality compares the callback instance, so distinct lambdas make unequal events. The callback
 * receives the scanned card number (MainActivity hands it the recognised PAN).
 */
data class CardScanEvent(val callback: (String) -> Unit)
