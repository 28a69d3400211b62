/*
 * Forwards the sum of each incoming cart's tax amounts downstream, one value per cart.
 */
package com.mobile.potbelly.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import model.Cart2

class CheckoutViewModelSpecialMap10Collector(private val downstream: FlowCollector<Double>) : FlowCollector<Cart2?> {
    override suspend fun emit(value: Cart2?) {
        // A null cart or null or empty taxes emit 0.0; taxes of 1.5 and 2.25 emit 3.75.
        var sumOfTax = 0.0
        if (value != null) {
            val taxes = value.taxes
            if (taxes != null) {
                for ( tax in taxes) {
                    sumOfTax += tax.tax
                }
            }
        }
        downstream.emit(sumOfTax)
    }
}
