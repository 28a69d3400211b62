/*
 * Adapts LocationSearchViewModel into the LocationSearchScreenState that the location search
 * screen consumes. Each view-model stream is collected as Compose State within the caller's
 * composition. Its handlers are passed as bound function references, so the screen reads values
 * and sends events back without holding the view model.
 */
package com.mobile.potbelly.ui.order.location.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.order.location.LocationPermissionState
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenState

@Composable
internal fun LocationSearchViewModel.toState(): LocationSearchScreenState {
    // Given an explicit initial value, the query reads as an empty string until its source first
    // emits.
    val query = query.collectAsState("")
    val predictionList = predictionList.collectAsState()
    val showSystemDialog = showSystemDialog.collectAsState()
    val showLocationPermissionDialog = showLocationPermissionDialog.collectAsState()
    val isLocationEnabled = isLocationEnabled.collectAsState()
    val locationPermissionDenied = locationPermissionDenied.collectAsState()
    val forceRationale = forceRationale.collectAsState()

    // The State holders themselves are passed rather than their current values, so reads happen
    // where the screen uses them.
    return LocationSearchScreenState(
        query = query,
        onQueryChanged = ::onQueryChanged,
        predictionList = predictionList,
        onPredictionSelected = ::onPredictionSelected,
        onClearTextClicked = ::onClearTextClicked,
        useCurrentLocation = ::useCurrentLocation,
        locationPermissionState = LocationPermissionState(
            onUpdateLocationPermissionDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
            updateSystemDialogVisibility = ::updateSystemDialogVisibility,
            onPermissionUpdated = ::onPermissionGranted,
            updateLocationPermissionOnResume = ::updateLocationPermissionOnResume,
            showLocationPermissionDialog = showLocationPermissionDialog,
            isLocationEnabled = isLocationEnabled,
            locationPermissionDenied = locationPermissionDenied,
            showSystemDialog = showSystemDialog,
            forceRationale = forceRationale
        )
    )
}
