package com.mobile.potbelly.util

import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Formats amounts in US dollars for the older screens: 1.5 gives "$1.50", or "+$1.50" when the
 * amount is an add-on price (showPlus).
 */
class CurrencyFormatter @Inject constructor() {

    private val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    fun format(amount: Float, showPlus: Boolean): String {
        val text = format.format(amount.toDouble())
        return if (showPlus && amount > 0f) "+$text" else text
    }
}
