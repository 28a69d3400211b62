/*
 * Groups read-only Compose states describing the handoff summary with a callback for change
 * clicks.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.State

data class HandoffSummaryState(
    val handoffModeInformation: State<HandoffSummaryUIModel>,
    val restaurantAddress: State<String>,
    val restaurantName: State<String>,
    val onChangeClicked: () -> Unit
)
