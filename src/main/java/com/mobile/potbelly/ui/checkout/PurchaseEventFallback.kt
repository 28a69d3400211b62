package com.mobile.potbelly.ui.checkout

import app.entity.RecentOrder

/**
 * Sends the purchase event for an order that was already placed.
 */
internal class PurchaseEventFallback(
    private val viewModel: CheckoutViewModel,
    private val recentOrder: RecentOrder,
    private val basketId: String,
    private val cartInfo: app.checkout2.Cart2,
) {
    suspend operator fun invoke() {
        // The order model comes from the already placed recent order. basketId and cartInfo are
        // passed through unchanged.
        val entityOrder = recentOrder.toOrderModel()
        viewModel.sendPurchaseEvent(
            entityOrder,
            basketId,
            cartInfo,
        )
    }
}
