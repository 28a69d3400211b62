/*
 * Drops the secondary payment method and its validation once an emitted balance reaches zero or
 * below.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryBalanceClearCollector(private val model: CheckoutViewModel) :
    FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        // For example, 0.0 and -1.5 clear the state, while 0.01 leaves it untouched.
        if (value <= 0.0) {
            model._secondaryPaymentMethod.value = null
            CheckoutViewModel.secondaryCardValidated.value = null
        }
    }
}
