package com.mobile.potbelly.ui.checkout

import app.checkout2.Cart2
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that updates the tip type when the cart's tip differs from the current tip amount.
 */
internal class TipAmountChangeCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Cart2> {
    override suspend fun emit(value: Cart2) {
        // Exact Double comparison: the tip type is re-resolved only when the cart tip differs from
        // the current amount; otherwise the current type stays.
        if (value.tip != viewModel.tipAmount.value) {
            val tip = viewModel.resolveTipType(value)
            viewModel._tipType.value = tip
        }
    }
}
