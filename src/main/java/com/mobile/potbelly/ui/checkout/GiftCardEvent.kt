/*
 * Holds an entered gift card's number, PIN, balance and tip support.
 */
package com.mobile.potbelly.ui.checkout

data class GiftCardEvent(
    val cardNumber: String,
    val pinNumber: String,
    val balance: Double,
    val supportsTip: Boolean
)
