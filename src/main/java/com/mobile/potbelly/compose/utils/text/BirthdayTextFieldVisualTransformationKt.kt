/*
 * Rounds doubles half-up to two decimals and formats nullable doubles as dollar strings, where
 * null becomes $0.00.
 */
package com.mobile.potbelly.compose.utils.text

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

fun Double.toBigDecimalRoundUp() = BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()

fun Double?.toCurrencyString(): String = "$%.2f".format(Locale.getDefault(), this ?: 0.0)
