/*
 * Forwards one Boolean per upstream billing scheme: true for a non-null scheme and false for a
 * null one.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import app.checkout2.BillingScheme

class CheckoutViewModelSpecialMap15Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<BillingScheme?> {
    override suspend fun emit(value: BillingScheme?) {
        downstream.emit(value!=null)
    }
}
