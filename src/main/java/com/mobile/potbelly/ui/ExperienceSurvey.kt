/*
 * Serializable Route carrying two order IDs; isCatering falls back to false when omitted.
 */
package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

@Serializable
data class ExperienceSurvey(
    val orderId: String,
    val flyBuyOrderId: String,
    val isCatering: Boolean = false
) : Route
