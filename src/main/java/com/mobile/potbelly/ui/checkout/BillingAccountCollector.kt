/*
 * Converts each emitted billing account with toPayment and makes it the model's selected payment
 * method, replacing whatever was selected before.
 */
package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount
import kotlinx.coroutines.flow.FlowCollector

private class BillingAccountCollector(private val model: CheckoutViewModel) :
    FlowCollector<BillingAccount> {
    override suspend fun emit(value: BillingAccount) {
        val card = value.toPayment()
        model._selectedPaymentMethod.value = card
    }
}
