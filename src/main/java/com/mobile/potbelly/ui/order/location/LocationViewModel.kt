/*
 * Backs the restaurant-location screen: the map center, nearby restaurants, the current selection
 * and the dialog and loading flags live in state flows that the UI observes, and navigation goes
 * out as one-off events. Restaurants are fetched by position and radius, filtered by handoff
 * method and catering flag, and written to an unfiltered flow. A combine started in init merges
 * that flow with the shared favorites and a pending restaurant id to build the displayed list,
 * marking favorites and choosing the selection. Starting values come from the SavedStateHandle. An
 * incoming restaurant id recenters the map and fills the query, and a non-empty query stops
 * device-location updates from moving the center.
 */
package com.mobile.potbelly.ui.order.location

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.utils.map.getVisibleRadius
import com.mobile.potbelly.domain.model.map.MapTargetAndVisibleRegion
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.extensions.getOrDefault
import conversion.toULong
import handoff.HandoffMethod
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import org.koin.core.component.inject
import repository.RestaurantRepository
import repository.UserRepository
import settings.AppPreferences

/**
 * Dependencies are injected lazily through the component's inject, and the saved-state handle is
 * read once in init for the catering flag, handoff method and any preselected restaurant.
 */
class LocationViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val restaurantRepository by inject<RestaurantRepository>()
    private val userRepository by inject<UserRepository>()
    private val deviceUtils by inject<DeviceUtils>()
    private val preferences by inject<AppPreferences>()

    val signInClick = event()
    val searchAddressClick = event()
    val previousScreen = event()
    val restaurantDetailsClick = event()
    val showTimingSection = event()
    val setSelectedRestaurant = event()

    // Reactive Variables
    private val _currentLocation = MutableStateFlow(MapsLatLng(32.7767, -96.7970))
    var currentLocation: StateFlow<MapsLatLng> = _currentLocation
    private val _nearbyRestaurants = MutableStateFlow<List<RestaurantUIModel>>(listOf())
    var nearbyRestaurants: StateFlow<List<RestaurantUIModel>> = _nearbyRestaurants
    private val _unfilteredNearbyRestaurants = MutableStateFlow<List<RestaurantUIModel>>(listOf())
    private var unfilteredNearbyRestaurants: StateFlow<List<RestaurantUIModel>> = _unfilteredNearbyRestaurants
    /**
     * Id of a restaurant to preselect when its list arrives; it is set on each successful fetch
     * and is null unless the fetch came from setAlreadySelectedRestaurant.
     */
    private val _currentChoiceRestaurantId = MutableStateFlow<RestaurantId?>(null)
    private var currentChoiceRestaurantId: StateFlow<RestaurantId?> = _currentChoiceRestaurantId

    // Variables for tracking loading and dialog visibility
    private val _showLoading = MutableStateFlow(false)
    var showLoading: StateFlow<Boolean> = _showLoading
    private val _linearLoading = MutableStateFlow(false)
    var linearLoading: StateFlow<Boolean> = _linearLoading
    private val _isAuthenticated = MutableStateFlow(false)
    var isAuthenticated: StateFlow<Boolean> = _isAuthenticated
    private val _mapTabSelected = MutableStateFlow(true)
    var mapTabSelected: StateFlow<Boolean> = _mapTabSelected
    private val _showLocationPermissionDialog = MutableStateFlow(false)
    var showLocationPermissionDialog: StateFlow<Boolean> = _showLocationPermissionDialog
    /**
     * True only when the permission request count is exactly 1, so a count of 0 or 2 gives false.
     */
    private val _forceRationale = MutableStateFlow(preferences.getLocationPermissionRequestCount() == 1)
    val forceRationale: StateFlow<Boolean> = _forceRationale
    private val _selectedRestaurant = MutableStateFlow<RestaurantUIModel?>(null)
    var selectedRestaurant: StateFlow<RestaurantUIModel?> = _selectedRestaurant
    private val _showSystemDialog = MutableStateFlow(false)
    var showSystemDialog: StateFlow<Boolean> = _showSystemDialog
    private val _isCatering = MutableStateFlow(false)
    private val isCatering: StateFlow<Boolean> = _isCatering
    private val _isLocationEnabled =
        MutableStateFlow(deviceUtils.allLocationPermissionsGranted())
    var isLocationEnabled: StateFlow<Boolean> = _isLocationEnabled
    private val _locationPermissionDenied = MutableStateFlow(
        preferences.isLocationPermissionDenied(),
    )
    var locationPermissionDenied: StateFlow<Boolean> = _locationPermissionDenied
    private val _isAccessibilityEnabled = MutableStateFlow(deviceUtils.isDeviceAccessibilityEnabled())
    var isAccessibilityEnabled: StateFlow<Boolean> = _isAccessibilityEnabled
    val query = MutableStateFlow("")
    /**
     * Stored as the handoff method's raw value and turned back into a HandoffMethod only when a
     * fetch result is filtered.
     */
    private var selectedHandoffMethod = HandoffMethod.PICKUP.value
    private val userMovedMapCenter = MutableStateFlow<MapTargetAndVisibleRegion?>(null)

    @OptIn(FlowPreview::class)
    private val userMovedMapCenterDebounced = userMovedMapCenter.debounce(SEARCH_DELAY_MS)

    init {
        _isCatering.value = savedStateHandle.getOrDefault("isCatering", false)
        updateUserAuthenticated()

        // Any change to the fetched list, the shared favorites or the pending id rebuilds the
        // displayed list, and the rebuild can also change _selectedRestaurant.
        launchIO {
            combine(
                unfilteredNearbyRestaurants,
                sharedBasketViewModel.favoriteRestaurant,
                currentChoiceRestaurantId,
                ::updateNearbyRestaurantsWithFavoriteInformation,
            ).collect {
                _nearbyRestaurants.value = it
            }
        }

        _isLocationEnabled.value = deviceUtils.allLocationPermissionsGranted()

        requestCurrentLocation()

        // The handoff method is read after requestCurrentLocation has launched, but fetch results
        // are filtered only when they arrive, and the filter reads this field at that time.
        selectedHandoffMethod = savedStateHandle.getOrDefault("selectedHandoffMethod", HandoffMethod.PICKUP.value)

        // Missing keys fall back to an empty id and 0.0 coordinates, and
        // setAlreadySelectedRestaurant ignores an empty id.
        val restaurantId: String = savedStateHandle.getOrDefault("restaurantId", "")
        val restaurantAddress: String = savedStateHandle.getOrDefault("restaurantAddress", "")
        val restaurantLatitude: Double = savedStateHandle.getOrDefault("restaurantLatitude", 0.0)
        val restaurantLongitude: Double = savedStateHandle.getOrDefault("restaurantLongitude", 0.0)

        setAlreadySelectedRestaurant(
            restaurantId,
            restaurantLatitude,
            restaurantLongitude,
            restaurantAddress,
        )

        launchIO {
            userMovedMapCenterDebounced.collect {
                if (it != null) {
                    getRestaurantsByCurrentLocation(it.target, it.visibleRegion.getVisibleRadius())
                }
            }
        }

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepository.isLoggedIn(),
                "Location",
                PotbellyDYAnalytics.prepareDYPage("Location"),
            )
        }
    }

    ///// Location

    private fun updateNearbyRestaurantsWithFavoriteInformation(
        nearbyRestaurants: List<RestaurantUIModel>,
        favoriteRestaurants: List<RestaurantUIModel>,
        restaurantId: RestaurantId? = null,
    ): List<RestaurantUIModel> {
        // True when the current selection is not in the incoming list, which includes having no
        // selection at all. A selection made in the block below updates it.
        var isRestaurantAdded = !nearbyRestaurants.any { it.id == selectedRestaurant.value?.id }

        // A pending id is used only when nothing is selected yet; if no restaurant in the list has
        // that id, isRestaurantAdded becomes true and the first restaurant gets picked below.
        if (restaurantId != null && selectedRestaurant.value == null) {
            _selectedRestaurant.value =
                nearbyRestaurants.firstOrNull { it.id == restaurantId }
            isRestaurantAdded = selectedRestaurant.value == null
        }

        // When there is no valid selection, the first element takes the else branch, becomes the
        // selection and clears the flag, so later elements compare by id. Example: selection id 7
        // and list ids [3, 5] give selection 3 and flags [true, false]. An empty list leaves the
        // selection as it was.
        val updatedList = nearbyRestaurants.mapIndexed { index, restaurant ->
            val isFavorite = favoriteRestaurants.any { it.id == restaurant.id }

            val isSelected =
                if (selectedRestaurant.value != null && !isRestaurantAdded) {
                    selectedRestaurant.value?.id == restaurant.id
                } else {
                    _selectedRestaurant.value = restaurant
                    isRestaurantAdded = false
                    index == 0
                }

            restaurant.copy(
                isFavorite = isFavorite,
                isSelected = isSelected,
            )
        }
        return updatedList
    }

    private fun getRestaurantsByCurrentLocation(
        location: MapsLatLng?,
        visibleRadius: Float = 30.0f,
        selectedRestaurantId: RestaurantId? = null,
    ) {
        // A null location does nothing, and visibleRadius is passed to the repository as miles, 30
        // by default.
        location?.let {
            launchIO {
                showLoading.wrapIndicator {
                    restaurantRepository
                        .fetchRestaurants(
                            latitude = location.latitude.toFloat(),
                            longitude = location.longitude.toFloat(),
                            miles = visibleRadius,
                            isCatering = isCatering.value,
                        )
                        .onFailureLogged("RESTAURANT_PICKER", R.string.restaurants_error_message, true)
                        .onSuccess { restaurantsList ->
                            val handoffMethod = HandoffMethod.fromValue(selectedHandoffMethod)
                            // Written before the list so that the combine reads the matching
                            // pending id; a fetch without a selected id clears it to null.
                            _currentChoiceRestaurantId.value = selectedRestaurantId

                            // Drive-thru keeps restaurants with a drive-thru. Pickup with catering
                            // keeps those offering both catering and pickup. Pickup without
                            // catering keeps those offering pickup. Any other handoff method
                            // leaves the list empty.
                            val pickUpRestaurants = restaurantsList.filter { restaurant ->
                                (restaurant.hasDriveThru && handoffMethod == HandoffMethod.DRIVE_THRU) ||
                                    (restaurant.hasCatering && isCatering.value && handoffMethod == HandoffMethod.PICKUP && restaurant.hasPickup) ||
                                    (restaurant.hasPickup && !isCatering.value && handoffMethod == HandoffMethod.PICKUP)
                            }

                            _unfilteredNearbyRestaurants.value = pickUpRestaurants.toUIModel()
                        }
                        .onFailure("search") {}
                        .onOfflineRetry("LocationGetRestaurantsByCurrentLocation") {
                            getRestaurantsByCurrentLocation(
                                location,
                                visibleRadius,
                                selectedRestaurantId,
                            )
                        }
                }
            }
        }
    }

    private fun setAlreadySelectedRestaurant(
        restaurantId: String,
        restaurantLatitude: Double,
        restaurantLongitude: Double,
        restaurantAddress: String,
    ) {
        // RestaurantId is a BigDecimal alias, so a non-empty id string must parse as a number.
        val restaurantId =
            if (restaurantId.isEmpty()) RestaurantId.empty() else RestaurantId.fromString(
                restaurantId,
            )
        val alreadySelectedRestaurant = MapsLatLng(restaurantLatitude, restaurantLongitude)

        // Skipped when no id was given or the map is already centered on that restaurant's
        // coordinates, so a repeat call with the same data does not fetch again.
        if (restaurantId != RestaurantId.empty() && currentLocation.value != alreadySelectedRestaurant) {
            // A non-empty query makes requestCurrentLocation ignore device fixes, so the map stays
            // on this restaurant.
            query.value = restaurantAddress
            _currentLocation.value = alreadySelectedRestaurant // set the location for the map
            getRestaurantsByCurrentLocation(
                alreadySelectedRestaurant,
                selectedRestaurantId = restaurantId,
            )
        }
    }

    /**
     * Does nothing without all location permissions. Each fix the device flow emits moves the
     * center and starts a new fetch, but only while the query is empty.
     */
    private fun requestCurrentLocation() {
        launchIO {
            if (deviceUtils.allLocationPermissionsGranted()) {
                deviceUtils.getBestLocationOfDeviceAsLatLng().collect {
                    if (query.value.isEmpty()) {
                        _currentLocation.value = it
                        getRestaurantsByCurrentLocation(it)
                    }
                }
            }
        }
    }

    /////// Restaurant List Helper

    fun onCardClick(restaurant: RestaurantUIModel) {
        // The tapped restaurant must be in the current list, because first() finds the new
        // selection in the list this line just rebuilt.
        _nearbyRestaurants.value = nearbyRestaurants.value.map {
            it.copy(
                isSelected = it.id == restaurant.id,
            )
        }

        _selectedRestaurant.value =
            nearbyRestaurants.value.first { it.id == restaurant.id }
    }

    fun onDetailsClick(restaurant: RestaurantUIModel) {
        // Emits the id as an expanded decimal string together with the current catering flag.
        restaurantDetailsClick.tryEmit(Pair(restaurant.id.toStringExpanded(), isCatering.value))
        PotbellyAnalytics.logLocationClickStoreDetailsEvent(restaurant = restaurant)
    }

    //// Coroutine Favorite API Requests

    private fun getFavoriteRestaurants() {
        launchIO {
            // linearLoading is passed on, so the favorites request can drive this screen's linear
            // indicator.
            sharedBasketViewModel.getFavoriteRestaurants(linearLoading)
        }
    }

    private fun createFavoriteLocation(restaurant: RestaurantUIModel) {
        launchIO {
            linearLoading.wrapIndicator {
                // The BigDecimal id is sent as a Long, and a failed request leaves both lists
                // unchanged.
                userRepository.createFavoriteLocation(restaurant.id.asLong(), false)
                    .onFailureLogged("RESTAURANT_PICKER", R.string.restaurants_favorite_error_message, true)
                    .onSuccess {
                        updateRestaurantListFavoriteStatus(restaurant, true)
                        PotbellyAnalytics.logLocationAddToFavoritesEvent(restaurant)
                    }
                    .onFailure("favorite") {}
                    .onOfflineRetry("LocationCreateFavorite") { createFavoriteLocation(restaurant) }
            }
        }
    }

    private fun removeFavoriteLocation(restaurant: RestaurantUIModel) {
        launchIO {
            linearLoading.wrapIndicator {
                userRepository.deleteFavoriteLocation(restaurant.id.asLong())
                    .onFailureLogged("RESTAURANT_PICKER", R.string.restaurants_unfavorite_error_message, true)
                    .onSuccess { updateRestaurantListFavoriteStatus(restaurant, false) }
                    .onFailure("unfavorite") {}
                    .onOfflineRetry("LocationRemoveFavorite") { removeFavoriteLocation(restaurant) }
            }
        }
    }

    /**
     * Patches the displayed list in place instead of fetching again, then mirrors the change in
     * the shared favorites, which are also one of the combine inputs in init.
     */
    private fun updateRestaurantListFavoriteStatus(
        restaurant: RestaurantUIModel,
        isFavorited: Boolean,
    ) {
        _nearbyRestaurants.value = nearbyRestaurants.value.map {
            if (it.id == restaurant.id) {
                it.copy(isFavorite = isFavorited)
            } else {
                it
            }
        }

        if (isFavorited) {
            // The added copy is stored unselected and marked favorite, whatever its flags in the
            // nearby list.
            sharedBasketViewModel.favoriteRestaurant.setSetValue(
                sharedBasketViewModel.favoriteRestaurant.value.plus(
                    restaurant.copy(isFavorite = true, isSelected = false),
                ),
            )
        } else {
            // Removes only the first favorite with a matching id; if none matches, the shared
            // favorites are left unchanged.
            sharedBasketViewModel.favoriteRestaurant.value.firstOrNull { it.id == restaurant.id }
                ?.let {
                    sharedBasketViewModel.favoriteRestaurant.setSetValue(
                        sharedBasketViewModel.favoriteRestaurant.value.minus(
                            it,
                        ),
                    )
                }
        }
    }

    /////// Location Permissions

    fun onPermissionGranted(permissionGranted: Boolean) {
        // The permission flag is updated before the dialogs are hidden and the denial is saved,
        // and a location request is made only on a grant.
        _isLocationEnabled.value = permissionGranted
        onLocationPermissionChanged()

        if (permissionGranted) {
            requestCurrentLocation()
        }
        updateSystemDialogVisibility(false)

        // Remember whether the user denied the location permission
        preferences.setLocationPermissionDenied(!permissionGranted)
    }

    /////// Helpers

    fun onSelectShopClick(restaurant: RestaurantUIModel) {
        // The id is sent as a ULong, and setSelectedRestaurant is emitted before
        // showTimingSection.
        val restaurantId = restaurant.id.toULong()
        setSelectedRestaurant.tryEmit(restaurantId)
        showTimingSection.tryEmit(true)
    }

    /**
     * isFavorited is the requested new state, so true creates the favorite and false deletes it.
     */
    fun onFavoriteClick(restaurant: RestaurantUIModel, isFavorited: Boolean) {
        if (isFavorited) {
            createFavoriteLocation(restaurant)
        } else {
            removeFavoriteLocation(restaurant)
        }
    }

    /**
     * Refreshes sign-in state and favorites, then after 500 ms reads the permission and
     * accessibility state again. If permissions are granted it goes through
     * onPermissionGranted(true), which requests the location, hides both dialogs and saves the
     * permission as not denied.
     */
    fun updateOnResume() {
        updateUserAuthenticated()
        launchMain {
            delay(500)
            _isLocationEnabled.value = deviceUtils.allLocationPermissionsGranted()
            _isAccessibilityEnabled.value = deviceUtils.isDeviceAccessibilityEnabled()

            if (isLocationEnabled.value) {
                onPermissionGranted(true)
            }
        }
    }

    fun onSignInClick() {
        signInClick.tryEmit(Unit)
    }

    fun onUpdateSearchAddressVisibility() {
        searchAddressClick.tryEmit(Unit)
    }

    fun onUpdateLocationPermissionDialogVisibility(isVisible: Boolean) {
        _showLocationPermissionDialog.value = isVisible
    }

    fun onTabSelected(isMapTab: Boolean) {
        _mapTabSelected.value = isMapTab
        // The analytics event gets the stored handoff value, "nearby" for the map tab or
        // "favorites" otherwise, and the catering flag.
        PotbellyAnalytics.logChangeLocationPreferenceEvent(
            selectedHandoffMethod,
            if (isMapTab) "nearby" else "favorites",
            isCatering.value,
        )
    }

    /**
     * Setting non-empty text stops device location fixes from recentering the map, and clearing it
     * lets them do so again.
     */
    fun updateSearchText(text: String) {
        query.value = text
    }

    /**
     * The catering flag and handoff method are set before setAlreadySelectedRestaurant, so any
     * fetch it starts filters with the new values; the map tab is selected again as well.
     */
    fun updateRestaurantInfo(
        catering: Boolean,
        restaurantId: String,
        restaurantAddress: String,
        restaurantLatitude: Double,
        restaurantLongitude: Double,
        handoffMethod: String,
    ) {
        _isCatering.value = catering
        selectedHandoffMethod = handoffMethod
        mapTabSelected.setSetValue(true)

        setAlreadySelectedRestaurant(
            restaurantId,
            restaurantLatitude,
            restaurantLongitude,
            restaurantAddress,
        )
    }

    fun updateUserAuthenticated() {
        launchIO {
            _isAuthenticated.value = userRepository.isLoggedIn()
            getFavoriteRestaurants() // call getFavoriteRestaurants here after isAuthenticated.value is set
        }
    }

    /**
     * Sets the system dialog and the permission dialog to the same visibility.
     */
    fun updateSystemDialogVisibility(isVisible: Boolean) {
        _showSystemDialog.value = isVisible
        _showLocationPermissionDialog.value = isVisible
    }

    /**
     * Converts the Maps SDK LatLng into the app's MapsLatLng, recenters on it and fetches with the
     * default 30-mile radius. The query text is left unchanged.
     */
    fun updateLatLong(latLong: LatLng) {
        val updatedLatLong = MapsLatLng(latLong.latitude, latLong.longitude)
        _currentLocation.value = updatedLatLong
        getRestaurantsByCurrentLocation(updatedLatLong)
    }

    companion object {
        private const val DELAY_HIDE_SEARCH_RESTAURANT = 600L
        /**
         * Debounce window in milliseconds for map-center moves.
         */
        private const val SEARCH_DELAY_MS = 1500L
    }
}
