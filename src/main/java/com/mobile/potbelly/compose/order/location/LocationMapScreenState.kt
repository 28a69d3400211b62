package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.State

/**
 * onRequestCurrentLocation defaults to a no-op, so callers omitting it silently ignore location
 * requests.
 */
data class LocationMapScreenState(
    val currentLocation: State<Pair<Double, Double>?>,
    val onUpdateSearchAddressVisibility: () -> Unit,
    val nearbyRestaurants: State<List<GetListRestaurantsResponse>>,
    val selectedRestaurant: State<GetListRestaurantsResponse?>,
    val onCardClick: (String) -> Unit,
    val onRequestCurrentLocation: () -> Unit = {},
    val locationPermissionState: LocationPermissionState,
    val searchText: State<String?>
)
