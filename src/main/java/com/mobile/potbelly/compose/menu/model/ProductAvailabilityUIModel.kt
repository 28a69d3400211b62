/*
 * Carries a product's availability flags, description, start and end date strings.
 */
package com.mobile.potbelly.compose.menu.model

data class ProductAvailabilityUIModel(
    val always: Boolean,
    val now: Boolean,
    val description: String,
    val startDate: String,
    val endDate: String,
    val isDisabled: Boolean,
)
