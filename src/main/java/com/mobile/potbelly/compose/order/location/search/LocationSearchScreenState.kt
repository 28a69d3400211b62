/*
 * Groups the search screen's observable query text and predictions with the callbacks that change
 * them, plus the location permission state, so they pass as one value.
 */
package com.mobile.potbelly.compose.order.location.search

import androidx.compose.runtime.State
import location.LocationQuery
import com.mobile.potbelly.compose.order.location.LocationPermissionState

data class LocationSearchScreenState(
    val query: State<String>,
    val onQueryChanged: (String) -> Unit,
    val predictionList: State<List<LocationQuery>>,
    val onPredictionSelected: (LocationQuery) -> Unit,
    val onClearTextClicked: () -> Unit,
    val useCurrentLocation: () -> Unit,
    val locationPermissionState: LocationPermissionState,
)
