/*
 * Plain immutable values for the handoff summary, delivered through HandoffSummaryState's State
 * wrapper.
 */
package com.mobile.potbelly.compose.menu.categories

data class HandoffSummaryUIModel(
    val handoffMode: String,
    val timeMode: String,
    val deliveryAddress: String,
)
