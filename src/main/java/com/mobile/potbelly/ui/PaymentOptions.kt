/*
 * Serializable Route destination with one optional flag, isSecondary, which is false when omitted.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class PaymentOptions(
    val isSecondary: Boolean = false,
) : Route
