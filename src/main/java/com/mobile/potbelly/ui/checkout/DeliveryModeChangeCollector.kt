package com.mobile.potbelly.ui.checkout

import app.checkout2.Cart2
import com.mobile.potbelly.compose.checkout.TipType
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that resets the tip when the delivery mode or the catering flag changes.
 */
internal class DeliveryModeChangeCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Cart2> {
    override suspend fun emit(value: Cart2) {
        val mode = value.deliveryMode
        val catering = value.hasCateringMenu

        val shared = viewModel.sharedBasketViewModel

        // A null previous value means nothing was recorded yet, so the first emission never resets
        // the tip.
        val modeChanged =
            (shared.previousDeliveryMode != null && shared.previousDeliveryMode != mode) ||
                (shared.previousIsCatering != null && shared.previousIsCatering != catering)

        if (modeChanged) {
            val newTip = viewModel.getDefaultTipType()
            viewModel._tipType.value = newTip
            // Reset the manually entered tip amount
            viewModel._otherTipAmount.value = 0.0

            // Percentage tips scale the subtotal: 0.15 on a 20.0 subtotal gives 3.0. A missing
            // percentage gives 0.0.
            val calculatedTip =
                when (newTip) {
                    TipType.NONE -> 0.0
                    else -> {
                        val percentage = newTip.percentage ?: 0.0
                        value.subtotal * percentage
                    }
                }
            viewModel.updateTip(calculatedTip)
        }

        // Remember the current values for the next change check
        shared.previousDeliveryMode = mode
        shared.previousIsCatering = catering
    }
}
