/*
 * Backs a location search screen: it holds the typed query, loads autocomplete predictions from
 * the injected LocationApi, and exposes location-permission and dialog state as StateFlows for the
 * UI. Typed text goes through onQueryChanged into predictionList, and a picked prediction is
 * resolved to a LocationQuery and emitted on previousScreen. Permission results come in through
 * onPermissionGranted or updateLocationPermissionOnResume, and both write the denied flag to
 * preferences. userClickedLocationPermission is set when the permission dialog is shown, and it
 * lets a later grant emit null on previousScreen once.
 */
package com.mobile.potbelly.ui.order.location.search

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import location.LocationQuery
import org.koin.core.component.inject
import app.service.api.LocationApi
import store.EncryptedDataStore

class LocationSearchViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val preferences: EncryptedDataStore by inject()
    private val deviceUtils: DeviceUtils by inject()

    internal val locationRepository: LocationApi by inject()

    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()

    private val _predictionList = MutableStateFlow<List<LocationQuery>>(listOf())
    var predictionList = _predictionList.asStateFlow()

    private val _showLocationPermissionDialog = MutableStateFlow(false)
    var showLocationPermissionDialog = _showLocationPermissionDialog.asStateFlow()

    private val _showSystemDialog = MutableStateFlow(false)
    var showSystemDialog = _showSystemDialog.asStateFlow()

    /**
     * Fixed at construction and never updated here: it is true only when recommendedUpdateCount is
     * exactly 1.
     */
    val forceRationale: StateFlow<Boolean> = MutableStateFlow(preferences.recommendedUpdateCount == 1)

    private val _isLocationEnabled = MutableStateFlow(deviceUtils.allLocationPermissionsGranted())
    var isLocationEnabled = _isLocationEnabled.asStateFlow()

    private val _locationPermissionDenied = MutableStateFlow(preferences.locationPermissionDenied)
    var locationPermissionDenied = _locationPermissionDenied.asStateFlow()

    var userClickedLocationPermission = false

    val previousScreen = event<LocationQuery?>()

    init {
        _isLocationEnabled.value = deviceUtils.allLocationPermissionsGranted()
        // Restores the saved term, defaulting to empty; a non-empty term starts a prediction
        // search at once.
        onQueryChanged(savedStateHandle.getOrDefault(LOCATION_SEARCH_TERM, ""))

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(userRepo.isLoggedIn(), "Search Location", PotbellyDYAnalytics.prepareDYPage("Search Location"), isCartCatering())
        }
    }

    fun onClearTextClicked() {
        _query.value = ""
        _predictionList.value = emptyList()
    }

    fun onPermissionGranted(permissionGranted: Boolean) {
        _isLocationEnabled.value = permissionGranted
        onLocationPermissionChanged()
        updateSystemDialogVisibility(false)
        preferences.locationPermissionDenied = !permissionGranted
        updateBrazeLocationConsent(permissionGranted)
        // Emits only when the grant follows the dialog path in
        // onUpdateLocationPermissionDialogVisibility, and the flag is cleared so that a repeated
        // grant does not emit again.
        if (permissionGranted && userClickedLocationPermission) {
            userClickedLocationPermission = false
            tryEmit(previousScreen, null)
        }
    }

    fun onPredictionSelected(place: LocationQuery) {
        launchIO {
            _query.value = place.name
            PotbellyAnalytics.logSearchEvent(place.name, predictionList.value.size, "location")
            val result = locationRepository.fetchLocationFromPlace(place)
            // Only a successful fetch emits on previousScreen; a failed fetch emits nothing.
            result.getOrNull()?.let {
                tryEmit(previousScreen, it)
            }
            result.onOfflineRetry("LocationSearchFetchLocationFromPlace") { onPredictionSelected(place) }
        }
    }

    fun onQueryChanged(text: String) {
        _query.value = text
        // With the threshold at 1, any non-empty text searches: "a" starts a request, while ""
        // falls through and clears the list.
        if (text.length >= MAX_CHARACTERS_BEFORE_SEARCH) {
            launchIO {
                val result = locationRepository.autocompletePredictions(text, false)
                result.onSuccess {
                    // Drops stale responses: if "ch" resolves after the user has typed "chi",
                    // _query no longer equals "ch", so the list is left as it is.
                    if (_query.value == text) {
                        _predictionList.value = it
                    }
                }
                // The retry calls onQueryChanged again with the same text, so it also sets _query
                // back to that text.
                result.onOfflineRetry("LocationSearchFetchPredictions") { onQueryChanged(text) }
            }
            return
        }
        _predictionList.value = emptyList()
    }

    fun onUpdateLocationPermissionDialogVisibility(isVisible: Boolean) {
        _showLocationPermissionDialog.value = isVisible
        if (isVisible) {
            userClickedLocationPermission = true
        }
    }

    fun updateLocationPermissionOnResume() {
        launchMain {
            // Waits 500 ms on the main dispatcher before reading the device permission state.
            delay(500)
            val locationPermissionGranted = deviceUtils.allLocationPermissionsGranted()
            _isLocationEnabled.value = locationPermissionGranted
            preferences.locationPermissionDenied = !locationPermissionGranted
            updateBrazeLocationConsent(locationPermissionGranted)
            if (locationPermissionGranted && userClickedLocationPermission) {
                // Unlike onPermissionGranted, this runs onLocationPermissionChanged only for a
                // grant that follows the dialog click.
                onLocationPermissionChanged()
                userClickedLocationPermission = false
                tryEmit(previousScreen, null)
            }
        }
    }

    /**
     * One value drives both dialog flags, so onPermissionGranted's call with false hides both
     * dialogs.
     */
    fun updateSystemDialogVisibility(isVisible: Boolean) {
        _showSystemDialog.value = isVisible
        _showLocationPermissionDialog.value = isVisible
    }

    fun useCurrentLocation() {
        // Sends null, the same value the permission paths emit; a chosen prediction sends a
        // fetched LocationQuery instead.
        tryEmit(previousScreen, null)
    }

    companion object {
        const val SEARCH_QUERY = "searchQuery"
        const val MAX_CHARACTERS_BEFORE_SEARCH = 1
        const val QUERY = "query"
        /** The route argument ([com.mobile.potbelly.ui.LocationSearch]) the search starts from. */
        const val LOCATION_SEARCH_TERM = "locationSearchTerm"
        const val LAT_LONG = "latLong"
    }
}
