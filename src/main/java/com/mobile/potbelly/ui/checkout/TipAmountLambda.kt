/*
 * Computes a tip as subtotal times the tip type's percentage; for example, subtotal 20 and
 * percentage 0.15 give 3.0.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.TipType

private class TipAmountLambda : suspend (Double, TipType) -> Double? {
    override suspend fun invoke(subTotal: Double, tipType: TipType): Double? {
        // TipType.OTHER yields null instead of an amount. Any other type with a null percentage
        // yields 0.0.
        if (tipType == TipType.OTHER) return null
        val percentage = tipType.percentage ?: 0.0
        return subTotal * percentage
    }
}
