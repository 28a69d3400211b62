/*
 * Copies each Google Pay readiness value emitted by the flow into the model's _googlePayReady
 * state.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

private class GooglePayReadyCollector(private val model: CheckoutViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._googlePayReady.value = value
    }
}
