/*
 * Holds writable Compose state for the location tooltip's visibility and type, plus a click
 * callback receiving the type.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.MutableState

data class LocationTooltipState(
    val showLocationTooltip: MutableState<Boolean>,
    val locationTooltipType: MutableState<LocationTooltipType>,
    val onClickLocationTooltip: (LocationTooltipType) -> Unit,
)
