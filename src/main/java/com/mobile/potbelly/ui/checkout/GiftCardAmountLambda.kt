/*
 * Works out how much to charge a gift card, capped at the card's balance. The order total is
 * subtotal plus delivery fee plus tax, and includes the tip only when the card supports tips.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.utils.text.toBigDecimalRoundUp

internal class GiftCardAmountLambda : suspend (Double, Double, Double, Double, GiftCardEvent?) -> Double? {
    override suspend fun invoke(
        subTotal: Double,
        tax: Double,
        deliveryFee: Double,
        tip: Double,
        card: GiftCardEvent?
    ): Double? {
        // With no gift card there is no amount, so the result is null.
        if (card == null) return null
        val orderTotal = subTotal + deliveryFee + tax + (if (card.supportsTip) tip else 0.0)
        // For example, with subtotal 10, tax 1, delivery 2 and tip 3, a tip card gives 16 and
        // another card gives 13; a balance of 5 returns 5.
        return minOf(card.balance, orderTotal.toBigDecimalRoundUp())
    }
}
