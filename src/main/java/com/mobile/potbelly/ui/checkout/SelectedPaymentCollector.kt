/*
 * Sets each emitted payment, unchanged, as the model's selected payment method, replacing the
 * earlier one.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.checkout.Payment
import kotlinx.coroutines.flow.FlowCollector

private class SelectedPaymentCollector(private val model: CheckoutViewModel) :
    FlowCollector<Payment> {
    override suspend fun emit(value: Payment) {
        model._selectedPaymentMethod.value = value
    }
}
