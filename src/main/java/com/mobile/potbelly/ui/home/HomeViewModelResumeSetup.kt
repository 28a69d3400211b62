package com.mobile.potbelly.ui.home

/**
 * Refreshes the accessibility configuration, coins balance and dashboard config, and requests the current
 * location when all location permissions are granted.
 */
internal fun HomeViewModel.resumeSetup() {
    updateAccessibilityConfigurationOnResume()
    fetchCoinsBalance()
    getDashboardConfig()
    // Location is requested only when every location permission is already granted.
    if (deviceUtils.allLocationPermissionsGranted()) {
        requestCurrentLocation()
    }
}
