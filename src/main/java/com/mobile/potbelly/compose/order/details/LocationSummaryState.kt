/*
 * Bundles Compose State holders for a location summary with a click callback, so readers see
 * updates.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State

data class LocationSummaryState(
    val handoffModeInformation: State<LocationSummaryUIModel>,
    val restaurantAddress: State<String>,
    val restaurantName: State<String>,
    val onChangeClicked: () -> Unit
)
