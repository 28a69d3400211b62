package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.checkout2.BillingScheme

/** Emits true when a billing scheme is present, false otherwise. */
class CheckoutViewModelSpecialMap15(private val upstream: Flow<BillingScheme?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // This emits once per upstream item, so repeated true or false values pass through
        // unchanged.
        upstream.collect(CheckoutViewModelSpecialMap15Collector(collector))
    }
}
