/*
 * Passes each non-null tip value to updateTip after rounding it up with toBigDecimalRoundUp.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.compose.utils.text.toBigDecimalRoundUp
import kotlinx.coroutines.flow.FlowCollector

private class TipUpdateCollector(private val model: CheckoutViewModel) :
    FlowCollector<Double?> {
    override suspend fun emit(value: Double?) {
        // Null emissions are ignored, so the model's current tip stays unchanged.
        if (value != null) {
            model.updateTip(value.toBigDecimalRoundUp())
        }
    }
}
