/*
 * Defines the state holder for the location screen and provides composable factories that build
 * preview instances of it and of the location, notification, Bluetooth and background-location
 * permission states. Each factory wraps its starting values in remembered MutableState objects and
 * its callbacks in remembered no-op lambdas, so a preview keeps the same objects across
 * recomposition. getLocationScreenStatePreview builds the location permission preview inside the
 * map state, so like the other factories it must be called from composition.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.utils.map.restaurantPreview
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel

/**
 * Values are exposed as State so readers recompose when they change. The lambdas pass user actions
 * out to the caller, and the two nested states split map content from favorites content.
 */
data class LocationScreenState(
    val isAccessibilityEnabled: State<Boolean>,
    val isAuthenticated: State<Boolean>,

    // actions
    val onTabSelected: (Boolean) -> Unit,
    val onFavoriteClick: (RestaurantUIModel, Boolean) -> Unit,
    val onDetailsClick: (RestaurantUIModel) -> Unit,
    val onSelectShopClick: (RestaurantUIModel) -> Unit,

    // states
    val mapTabSelected: State<Boolean>,
    val locationMapState: LocationMapScreenState,
    val locationFavoriteState: LocationFavoriteScreenState,
    val linearLoading: State<Boolean>,
)

@Composable
fun getLocationPermissionStatePreview(): LocationPermissionState {
    val locationEnabled = remember { mutableStateOf(false) }
    val shouldShowRationale = remember { mutableStateOf(false) }
    /**
     * Permission starts granted, so the denied flag built from it below starts false. That flag is
     * read only once inside remember and does not follow later changes to this state.
     */
    val hasLocationPermission = remember { mutableStateOf(true) }
    val showLocationSettingsDialog = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    return LocationPermissionState(
        onUpdateLocationPermissionDialogVisibility = remember { { _: Boolean -> } },
        onPermissionUpdated = remember { { _: Boolean -> } },
        updateSystemDialogVisibility = remember { { _: Boolean -> } },
        updateLocationPermissionOnResume = remember { {} },
        requestCurrentLocation = remember { {} },
        isLocationEnabled = locationEnabled,
        locationPermissionDenied = remember { mutableStateOf(!hasLocationPermission.value) },
        showSystemDialog = showLocationSettingsDialog,
        forceRationale = shouldShowRationale,
        showLocationPermissionDialog = isLoading,
    )
}

@Composable
fun getNotificationPermissionStatePreview(): NotificationPermissionState {
    // Unlike the location preview, the rationale flag below starts true.
    val notificationEnabled = remember { mutableStateOf(false) }
    val shouldShowRationale = remember { mutableStateOf(true) }
    val hasNotificationPermission = remember { mutableStateOf(true) }
    val showNotificationSettingsDialog = remember { mutableStateOf(false) }
    // Arguments are passed by position, so they must stay in the constructor's parameter order.
    // The five lambdas come first, then the four remembered states.
    return NotificationPermissionState(
        remember { { _: Boolean -> } },
        remember { { _: DialogsPermissionType -> } },
        remember { { _: Boolean -> } },
        remember { { _: Boolean -> } },
        remember { {} },
        notificationEnabled,
        hasNotificationPermission,
        showNotificationSettingsDialog,
        shouldShowRationale,
    )
}

@Composable
fun getBluetoothPermissionStatePreview(): BluetoothPermissionState {
    // Permission starts granted, and both remembered lambdas ignore their input.
    val hasBluetoothPermission = remember { mutableStateOf(true) }
    return BluetoothPermissionState(
        remember { { _: Boolean -> } },
        hasBluetoothPermission,
        remember { { _: DialogsPermissionType -> } },
    )
}

@Composable
fun getLocationBackgroundPermissionStatePreview(): LocationBackgroundPermissionState {
    // Location is reported as enabled and not denied, with both dialogs hidden.
    return LocationBackgroundPermissionState(
        onUpdateLocationPermissionDialogVisibility = remember { { _: Boolean -> } },
        onPermissionUpdated = remember { { _: Boolean -> } },
        updateSystemDialogVisibility = remember { { _: Boolean -> } },
        isLocationEnabled = remember { mutableStateOf(true) },
        locationPermissionDenied = remember { mutableStateOf(false) },
        showSystemDialog = remember { mutableStateOf(false) },
        showLocationBackgroundPermissionDialog = remember { mutableStateOf(false) },
    )
}

/**
 * Positional arguments follow LocationScreenState's declaration order. Accessibility and
 * authentication start false, the four actions are no-ops, and mapTabSelected starts true. The map
 * state starts at coordinates 0.0, 0.0 with no nearby restaurants, empty search text and
 * restaurantPreview selected. Favorites start as an empty list.
 */
@Composable
fun getLocationScreenStatePreview() = LocationScreenState(
    remember { mutableStateOf(false) },
    remember { mutableStateOf(false) },
    remember { { _: Boolean -> } },
    remember { { _: RestaurantUIModel, _: Boolean -> } },
    remember { { _: RestaurantUIModel -> } },
    remember { { _: RestaurantUIModel -> } },
    remember { mutableStateOf(true) },
    LocationMapScreenState(
        currentLocation = remember { mutableStateOf(MapsLatLng(0.0, 0.0)) },
        nearbyRestaurants = remember { mutableStateOf(emptyList<RestaurantUIModel>()) },
        selectedRestaurant = remember { mutableStateOf(restaurantPreview) },
        searchText = remember { mutableStateOf("") },
        locationPermissionState = getLocationPermissionStatePreview(),
        onUpdateSearchAddressVisibility = remember { {} },
        onCardClick = remember { { _: RestaurantUIModel -> } },
        onRequestCurrentLocation = remember { {} },
    ),
    LocationFavoriteScreenState(
        favoriteRestaurant = remember { mutableStateOf(emptyList<RestaurantUIModel>()) },
        onSignInClick = remember { {} },
    ),
    // Remembered so the same state survives recomposition
    remember { mutableStateOf(false) }
)
