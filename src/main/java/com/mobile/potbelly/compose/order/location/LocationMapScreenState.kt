package com.mobile.potbelly.compose.order.location

import s1.w2_2

/**
 * onRequestCurrentLocation defaults to a no-op, so callers omitting it silently ignore location
 * requests.
 */
data class LocationMapScreenState(
    val currentLocation: w2_2<Pair<Double, Double>?>,
    val onUpdateSearchAddressVisibility: () -> Unit,
    val nearbyRestaurants: w2_2<List<GetListRestaurantsResponse>>,
    val selectedRestaurant: w2_2<GetListRestaurantsResponse?>,
    val onCardClick: (String) -> Unit,
    val onRequestCurrentLocation: () -> Unit = {},
    val locationPermissionState: LocationPermissionState,
    val searchText: w2_2<String?>
)
