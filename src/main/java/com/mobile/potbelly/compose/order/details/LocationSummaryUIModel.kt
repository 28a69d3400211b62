/*
 * Immutable holder of three strings with data-class value equality.
 */
package com.mobile.potbelly.compose.order.details

data class LocationSummaryUIModel(
    val handoffMode: String,
    val timeMode: String,
    val deliveryAddress: String
)
