package com.mobile.potbelly.ui.checkout

import app.billing.OrderTimePreference
import app.entity.RecentOrder

/**
 * Prepares the FlyBuy information for an order that was already placed, then shows the confirmation.
 */
internal class FlyBuyInformationFallback(
    private val viewModel: CheckoutViewModel,
    private val recentOrder: RecentOrder,
) {
    /**
     * Clears the loading flag and both shared card validation states before emitting the
     * confirmation, so a later checkout starts unvalidated.
     */
    fun resetAndShowOrderConfirmation(
        viewModel: CheckoutViewModel,
        recentOrder: RecentOrder,
    ): Any? {
        viewModel._isLoading.value = false
        CheckoutViewModel.cardValidated.value = null
        CheckoutViewModel.secondaryCardValidated.value = null
        return viewModel.tryEmit(viewModel.showOrderConfirmation, recentOrder.toOrderModel())
    }

    suspend operator fun invoke() {
        // Orders without a delivery mode are sent as pickup. The confirmation is shown through the
        // callback.
        viewModel.prepareFlyBuyInformation(
            recentOrder.oloId,
            recentOrder.deliveryMode?.value ?: "pickup",
            recentOrder.vendorExtRef,
            recentOrder.timeMode == OrderTimePreference.ASAP,
            recentOrder.isCatering,
        ) { resetAndShowOrderConfirmation(viewModel, recentOrder) }
    }
}

/**
 * For an order the server says was already placed: with the basket and cart it had, sends the
 * purchase event for it; without them, prepares its tracking and shows its confirmation.
 */
internal suspend fun CheckoutViewModel.resetAndShowOrderConfirmation(
    recentOrder: RecentOrder,
    basketId: String?,
    cartInfo: app.checkout2.Cart2?,
) {
    if (basketId != null && cartInfo != null) {
        PurchaseEventFallback(this, recentOrder, basketId, cartInfo)()
    } else {
        FlyBuyInformationFallback(this, recentOrder)()
    }
}
