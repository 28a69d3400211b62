package com.mobile.potbelly.ui.order.location.tooltip

import com.mobile.potbelly.compose.menu.categories.LocationTooltipType
import kotlinx.coroutines.flow.StateFlow

/**
 * The location tooltip over the menu's handoff summary: whether it shows, which one (onboarding or
 * too far) and what a click on it does.
 */
interface LocationTooltipDelegate {
    val showLocationTooltip: StateFlow<Boolean>
    val locationTooltipType: StateFlow<LocationTooltipType>

    /** Shows the tooltip of [type] when it is due. */
    fun showLocationTooltip(type: LocationTooltipType)

    /** Hides the tooltip the user clicked and remembers that it was shown. */
    fun onClickLocationTooltip(type: LocationTooltipType)
}
