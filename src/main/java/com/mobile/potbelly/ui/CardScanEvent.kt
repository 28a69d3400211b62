package com.mobile.potbelly.ui

/**
 * Equality compares the callback instance, so distinct lambdas make unequal events.
 */
internal data class CardScanEvent(val callback: (CardScanResult?) -> Unit)
