/*
 * Forwards each cart's discount downstream, substituting 0.0 whenever the safe-call chain yields
 * null, such as for a null cart.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

class CheckoutViewModelSpecialMap14Collector(private val downstream: FlowCollector<Double>) : FlowCollector<Cart2?> {
    override suspend fun emit(value: Cart2?) {
        downstream.emit(value?.discount ?: 0.0)
    }
}
