package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State

/**
 * Equality includes onChangeClicked, so different lambda instances make otherwise identical states
 * unequal.
 */
data class LocationSummaryState(
    val handoffModeInformation: w2_2,
    val restaurantAddress: w2_2,
    val restaurantName: w2_2,
    val onChangeClicked: () -> Unit
)
