/*
 * Holds two independent pricing flags for an order confirmation.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class ContextualPricing(
    val isPosValidated: Boolean,
    val isSyndicated: Boolean
)
