/*
 * Decides on request whether a location tooltip is due and publishes its type and visibility. The
 * counters it checks live in the injected EncryptedDataStore, so they persist beyond this object.
 * Showing records nothing. Only onClickLocationTooltip writes the onboarding count or the too-far
 * timestamp, so a tooltip that is shown but never clicked stays due.
 */
package com.mobile.potbelly.ui.order.location.tooltip

import com.mobile.potbelly.compose.menu.categories.LocationTooltipType
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.EncryptedDataStore

/**
 * Keeps the tooltip state for the whole app (one instance). The onboarding tooltip shows until the
 * user has dismissed it [MAX_ONBOARDING_TIMES] times; the too-far one at most once a day.
 */
class LocationTooltipImpl : LocationTooltipDelegate, KoinComponent {

    private val preferences: EncryptedDataStore by inject()

    private val _showLocationTooltip = MutableStateFlow(false)
    override val showLocationTooltip: StateFlow<Boolean> = _showLocationTooltip.asStateFlow()

    private val _locationTooltipType = MutableStateFlow(LocationTooltipType.None)
    override val locationTooltipType: StateFlow<LocationTooltipType> = _locationTooltipType.asStateFlow()

    override fun showLocationTooltip(type: LocationTooltipType) {
        // None is never due; each other type is judged by its own stored value.
        val isDue = when (type) {
            LocationTooltipType.None -> false
            LocationTooltipType.Onboarding ->
                preferences.numberOfTimesOnboardingLocationTooltipShown < MAX_ONBOARDING_TIMES
            LocationTooltipType.TooFar -> {
                val lastShown = preferences.timestampTooFarLocationTooltipShown
                // An empty timestamp is due. Otherwise the stored ISO date-time must be more than
                // a day old: shown at 10:00 on one day, it is due again only after 10:00 the next.
                // A string that fails to parse counts as due.
                lastShown.isEmpty() || runCatching {
                    LocalDateTime.parse(lastShown).plusDays(1).isBefore(LocalDateTime.now())
                }.getOrDefault(true)
            }
        }
        // When not due, the current state is left alone, so a tooltip already on screen stays
        // visible.
        if (!isDue) return
        // The type is set before visibility, so by the time the flag turns true the type already
        // holds the new value.
        _locationTooltipType.value = type
        _showLocationTooltip.value = true
    }

    override fun onClickLocationTooltip(type: LocationTooltipType) {
        _showLocationTooltip.value = false
        _locationTooltipType.value = LocationTooltipType.None
        when (type) {
            LocationTooltipType.Onboarding ->
                preferences.numberOfTimesOnboardingLocationTooltipShown += 1
            LocationTooltipType.TooFar ->
                preferences.timestampTooFarLocationTooltipShown = LocalDateTime.now().toString()
            LocationTooltipType.None -> Unit
        }
    }

    companion object {
        const val MAX_ONBOARDING_TIMES = 1
    }
}
