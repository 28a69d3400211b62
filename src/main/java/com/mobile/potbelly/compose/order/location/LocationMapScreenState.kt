/*
 * Groups the observable values and callbacks a location map screen reads and calls: the screen
 * draws from the State holders and sends card clicks and location requests back through the
 * lambdas.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.domain.model.map.MapsLatLng

/**
 * Fields hold State objects rather than plain values, so Compose readers pick up later changes;
 * onRequestCurrentLocation defaults to a no-op, so callers may leave it out.
 */
data class LocationMapScreenState(
    val currentLocation: State<MapsLatLng?>,
    val onUpdateSearchAddressVisibility: () -> Unit,
    val nearbyRestaurants: State<List<RestaurantUIModel>>,
    val selectedRestaurant: State<RestaurantUIModel?>,
    val onCardClick: (RestaurantUIModel) -> Unit,
    val onRequestCurrentLocation: () -> Unit = {},
    val locationPermissionState: LocationPermissionState,
    val searchText: State<String>
)
