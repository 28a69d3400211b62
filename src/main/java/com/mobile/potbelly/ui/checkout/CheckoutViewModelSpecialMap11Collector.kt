/*
 * Forwards each cart's tip downstream, substituting 0.0 whenever the safe-call chain yields null,
 * such as for a null cart.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

class CheckoutViewModelSpecialMap11Collector(private val downstream: FlowCollector<Double>) : FlowCollector<Cart2?> {
    override suspend fun emit(value: Cart2?) {
        downstream.emit(value?.tip ?: 0.0)
    }
}
