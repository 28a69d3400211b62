/*
 * Forwards each cart's id downstream, emitting null when the incoming cart itself is null.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

class CheckoutViewModelSpecialMap1Collector(private val downstream: FlowCollector<String?>) : FlowCollector<Cart2?> {
    override suspend fun emit(value: Cart2?) {
        downstream.emit(value?.cartId)
    }
}
