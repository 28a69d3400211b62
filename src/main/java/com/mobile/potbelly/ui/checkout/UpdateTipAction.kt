/*
 * Sends a tip amount to the basket and keeps the shared basket view in step. On success the
 * returned cart replaces the shared basket's cart. Failures are logged and shown as an inline
 * error unless caused by lost connectivity, and on offline retry the same tip is sent again.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.utils.error.getErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError

class UpdateTipAction(
    private val viewModel: CheckoutViewModel,
    private val tip: Double
) {
    suspend operator fun invoke() {
        val result = viewModel.cartRepository.setTipAmount(viewModel.getBasketId(), tip, viewModel.isCartCatering())
            .onSuccess { cart ->
                viewModel.sharedBasketViewModel.updateCart(cart)
            }
        // logFailure, onFailure and onOfflineRetry are result extensions declared by the view model
        with(viewModel) {
            result.logFailure("CHECKOUT")
                .onFailure("update tip") { e ->
                    showTipError(viewModel, e)
                }
                .onOfflineRetry("CheckoutUpdateTip") {
                    viewModel.updateTip(this@UpdateTipAction.tip)
                }
        }
    }

    companion object {
        fun showTipError(viewModel: CheckoutViewModel, throwable: Throwable) {
            // Connectivity failures skip the inline message, since the offline retry path deals
            // with them.
            if (!throwable.hasInternetConnectionError()) {
                viewModel._inlineError.value = throwable.getErrorMessage()
            }
        }
    }
}

/** Sends [tip] to the basket. */
internal suspend fun CheckoutViewModel.updateTipRequest(tip: Double) = UpdateTipAction(this, tip)()
