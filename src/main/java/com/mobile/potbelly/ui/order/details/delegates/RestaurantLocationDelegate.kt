/*
 * Defines the state and actions for picking a restaurant by location: nearby restaurants in
 * filtered and unfiltered lists, the current map position, the chosen restaurant, the search query
 * and the sign-in flag. Several methods take a caller-owned MutableStateFlow (a loading indicator
 * or prediction list) and write into it, so progress and results land in flows the caller already
 * observes. Map movement arrives as a Flow of (CameraUpdateReason, LatLng) pairs, and the lookup
 * by coordinates is delegated to the host through a settable callback.
 */
package com.mobile.potbelly.ui.order.details.delegates

import places.LocationQuery
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.domain.model.map.MapsLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import restaurant.RestaurantId

interface RestaurantLocationDelegate {
    val nearbyRestaurants: StateFlow<List<RestaurantUIModel>>
    val unfilteredNearbyRestaurants: StateFlow<List<RestaurantUIModel>>
    val currentLocation: StateFlow<MapsLatLng>

    /**
     * Assigned by the host to fetch restaurant data for a latitude and longitude; while it is
     * null, nothing can run it.
     */
    var requestRestaurantInformationByLocation: ((lat: Double, long: Double) -> Unit)?
    fun onTabSelected(isMapTab: Boolean, isCateringSelected: Boolean, deliveryModeValue: String)
    /**
     * Nullable, so it can hold no tab choice as well as true or false.
     */
    val mapTabSelected: StateFlow<Boolean?>
    val linearLoading: StateFlow<Boolean>
    val currentChoiceRestaurantId: StateFlow<RestaurantId?>
    val selectedRestaurant: StateFlow<RestaurantUIModel?>
    val searchQuery: StateFlow<String>
    val isAuthenticated: StateFlow<Boolean>
    fun updateLatLong(
        latLong: LatLng,
        isCatering: Boolean,
        loadingIndicator: MutableStateFlow<Boolean>
    )

    /**
     * Only location and loadingIndicator lack defaults. By default a lookup uses a visible radius
     * of 30, preselects no restaurant, is not catering and does not update the query information.
     */
    fun getRestaurantsByCurrentLocation(
        location: MapsLatLng,
        visibleRadius: Float = 30f,
        selectedRestaurantId: RestaurantId? = null,
        isCatering: Boolean = false,
        updateQueryInformation: Boolean = false,
        loadingIndicator: MutableStateFlow<Boolean>
    )

    /**
     * Takes a stream of map-center changes tagged with the reason the camera moved, rather than
     * single coordinates.
     */
    fun addMapCenterDebounced(
        userMovedMapCenterDebounced: Flow<Pair<CameraUpdateReason, LatLng>>,
        isCatering: Boolean,
        loadingIndicator: MutableStateFlow<Boolean>
    )

    fun updateNearbyRestaurantList(nearbyList: List<RestaurantUIModel>)

    /**
     * Returns a new list built from the nearby and favorite lists instead of writing to a flow;
     * selectedRestaurantId defaults to null.
     */
    fun updateNearbyRestaurantsWithFavoriteInformation(
        nearbyList: List<RestaurantUIModel>,
        favoriteList: List<RestaurantUIModel>,
        selectedRestaurantId: RestaurantId? = null
    ): List<RestaurantUIModel>

    fun onRestaurantSelected(restaurant: RestaurantUIModel)
    fun updateRestaurantListFavoriteStatus(restaurant: RestaurantUIModel, isFavorited: Boolean)
    fun toggleFavoriteRestaurant(restaurant: RestaurantUIModel, isFavorited: Boolean)
    fun sendLocationScreenEvent()
    fun updateRestaurantInfo(
        restaurantId: String,
        restaurantAddress: String,
        restaurantLatitude: Double?,
        restaurantLongitude: Double?
    )

    fun onPredictionSelected(
        place: LocationQuery,
        isCateringSelected: Boolean,
        loadingIndicator: MutableStateFlow<Boolean>
    )

    fun updateSelectedRestaurant(restaurant: RestaurantUIModel)
    fun updateUserAuthenticated()
    fun requestCurrentLocationInternal()
    /**
     * Takes the query together with the caller's prediction flow to write into; null in that flow
     * is distinct from an empty list.
     */
    fun onRestaurantSearchQueryChanged(query: String, predictions: MutableStateFlow<List<PotbellyLocationPrediction>?>)
    fun resetMapInfoOnSearchClear()
    fun updateSearchQuery(query: String)
    fun updateCurrentLocationFlow(location: MapsLatLng)
}
