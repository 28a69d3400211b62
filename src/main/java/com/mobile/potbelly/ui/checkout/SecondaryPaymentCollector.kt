/*
 * Sets each emitted payment, unchanged, as the model's secondary payment method, overwriting the
 * previous one.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class SecondaryPaymentCollector(private val model: CheckoutViewModel) :
    FlowCollector<Payment> {
    override suspend fun emit(value: Payment) {
        model._secondaryPaymentMethod.value = value
    }
}
