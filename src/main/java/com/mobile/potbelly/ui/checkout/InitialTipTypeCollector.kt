package com.mobile.potbelly.ui.checkout

import app.checkout2.Cart2
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that sets the initial tip type from the cart.
 */
internal class InitialTipTypeCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Cart2> {
    override suspend fun emit(value: Cart2) {
        // Overwrites the current tip type on every emission, unlike the guarded update in
        // TipAmountChangeCollector.
        viewModel._tipType.value = viewModel.resolveTipType(value)
    }
}
