/*
 * Turns LocationViewModel's flows into Compose state holders for the location screen, and maps
 * restaurant lists to UI models. toState builds the map and favorite sub-states first, then wraps
 * them with the screen-level flows and click callbacks. Every flow is read through collectAsState,
 * so these functions must run inside composition and recompose the screen when a value changes.
 * Callbacks are bound method references, so screen events go back to the same view model.
 */
package com.mobile.potbelly.ui.order.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.order.location.LocationFavoriteScreenState
import com.mobile.potbelly.compose.order.location.LocationMapScreenState
import com.mobile.potbelly.compose.order.location.LocationPermissionState
import com.mobile.potbelly.compose.order.location.LocationScreenState
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import m5.c_2 as HoursType
import m5.s_2 as Restaurant

@Composable
fun LocationViewModel.toState(): LocationScreenState {
    // Both sub-states are built before the screen state, so their collectAsState calls happen in
    // the same order on every composition.
    val favoriteState = toFavoriteState()
    val mapState = toMapState()
    // The defaults apply until a flow emits: flags start false, but mapTabSelected starts true so
    // the map tab shows first.
    return LocationScreenState(
        isAccessibilityEnabled = isAccessibilityEnabled.collectAsState(false),
        isAuthenticated = isAuthenticated.collectAsState(false),
        showLoading = showLoading.collectAsState(false),
        linearLoading = linearLoading.collectAsState(false),
        mapTabSelected = mapTabSelected.collectAsState(true),
        onTabSelected = ::onTabSelected,
        onFavoriteClick = ::onFavoriteClick,
        onDetailsClick = ::onDetailsClick,
        onSelectShopClick = ::onSelectShopClick,
        mapState = mapState,
        favoriteState = favoriteState
    )
}

/**
 * currentLocation and selectedRestaurant take no initial value, so they must be StateFlows that
 * already hold one.
 */
@Composable
fun LocationViewModel.toMapState(): LocationMapScreenState = LocationMapScreenState(
    currentLocation = currentLocation.collectAsState(),
    nearbyRestaurants = nearbyRestaurants.collectAsState(emptyList()),
    selectedRestaurant = selectedRestaurant.collectAsState(),
    query = query.collectAsState(""),
    onUpdateSearchAddressVisibility = ::onUpdateSearchAddressVisibility,
    onCardClick = ::onCardClick,
    bottomSheetState = LocationPermissionState(
        onUpdateLocationPermissionDialogVisibility = ::onUpdateLocationPermissionDialogVisibility,
        updateSystemDialogVisibility = ::updateSystemDialogVisibility,
        onPermissionGranted = ::onPermissionGranted,
        updateOnResume = ::updateOnResume,
        showLocationPermissionDialog = showLocationPermissionDialog.collectAsState(false),
        isLocationEnabled = isLocationEnabled.collectAsState(false),
        locationPermissionDenied = locationPermissionDenied.collectAsState(false),
        showSystemDialog = showSystemDialog.collectAsState(false),
        forceRationale = forceRationale.collectAsState(false)
    )
)

/**
 * Favorites come from the shared basket view model rather than this one, and start as an empty
 * list.
 */
@Composable
fun LocationViewModel.toFavoriteState() = LocationFavoriteScreenState(
    favoriteRestaurants = sharedBasketViewModel.favoriteRestaurant.collectAsState(emptyList()),
    onSignInClick = ::onSignInClick
)

/**
 * The single isFavorited flag applies to every item, and isFavoritable is always false;
 * toUIModel(true) on three restaurants gives three favorited models, and an empty list gives an
 * empty list.
 */
fun List<Restaurant>.toUIModel(isFavorited: Boolean = false): List<RestaurantUIModel> = map {
    RestaurantUIModel(
        id = it.a,
        distance = it.r,
        name = it.b,
        isOpen = it.V,
        address = it.d0,
        pickupEnabled = it.q0,
        latitude = it.m,
        longitude = it.n,
        phoneNumber = it.e,
        hours = it.a(HoursType.BUSINESS),
        imageUrl = it.s0,
        isFavorite = isFavorited,
        isFavoritable = false,
        curbsideEnabled = it.e0,
        visible = it.C,
        orderableEnabled = it.u0,
        isOnline = it.A,
        rating = it.o
    )
}
