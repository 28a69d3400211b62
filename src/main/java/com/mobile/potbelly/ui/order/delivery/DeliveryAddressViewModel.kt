/*
 * View model for choosing a delivery address: it reads isCatering and timeWanted from saved state,
 * loads the logged-in user's saved addresses with duplicates removed, and serves place
 * autocomplete predictions as the query changes. A typed prediction and a saved address both end
 * in the repository's fetchLocationFromPlace, whose resolved location setDeliveryAddressOnly packs
 * into a map emitted on previousScreen. A saved address first goes back through autocomplete with
 * its own address text, and only the first prediction is used. Each repository call passes
 * onOfflineRetry a tag and a lambda that reruns the same call with the same arguments.
 */
package com.mobile.potbelly.ui.order.delivery

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.extensions.getOrDefault
import address.DeliveryAddress
import location.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject
import repository.LocationRepository
import repository.UserRepository
import comparison.AddressComparison

class DeliveryAddressViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val locationRepository: LocationRepository by inject()

    private val userRepository: UserRepository by inject()

    /**
     * Holds the latest typed text; onQueryChanged checks against it to drop prediction results for
     * older text.
     */
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query

    private val _predictionList = MutableStateFlow(emptyList<Location>())
    var predictionList: StateFlow<List<Location>> = _predictionList

    private val _deliveryAddressList = MutableStateFlow(emptyList<DeliveryAddress>())
    val deliveryAddressList: StateFlow<List<DeliveryAddress>> = _deliveryAddressList

    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading

    private val _isCatering = MutableStateFlow(false)
    val isCatering: StateFlow<Boolean> = _isCatering

    private val _timeWanted = MutableStateFlow<String?>(null)
    val timeWanted: StateFlow<String?> = _timeWanted

    private val _showDeliveryUnavailableDialog = MutableStateFlow(false)
    val showDeliveryUnavailableDialog: StateFlow<Boolean> = _showDeliveryUnavailableDialog

    /**
     * Carries the chosen address back as a map of string keys, filled only by
     * setDeliveryAddressOnly.
     */
    val previousScreen = event<HashMap<String, Any?>>()
    val redirectToPickup = event<Boolean>()

    val showFullScreenLoading = event<Unit>()

    init {
        _isCatering.value = savedStateHandle.getOrDefault("isCatering", false)
        _timeWanted.value = savedStateHandle.getOrDefault("timeWanted", null)

        // The address list and the screen analytics run in separate coroutines, so neither waits
        // for the other.
        loadDeliveryAddressList()
        launchIO {
            val isUserLoggedIn = userRepository.isLoggedIn()
            val dyAnalyticsData = PotbellyDYAnalytics.prepareDYPage("Delivery Address")
            PotbellyAnalytics.logScreenTrackEvent(isUserLoggedIn, "Delivery Address", dyAnalyticsData)
        }
    }

    fun onQueryChanged(text: String) {
        _query.value = text
        // An empty string sends no request and leaves the old predictions showing; only
        // onClearTextClicked empties the list.
        if (text.length >= 1) {
            launchIO {
                locationRepository.autocompletePredictions(text, true)
                    .onSuccess { predictions ->
                        if (_query.value == text) {
                            // Stale results are discarded: if "ma" and then "mai" are typed and
                            // the "ma" response arrives last, _query is "mai", so that response is
                            // ignored.
                            _predictionList.value = predictions
                        }
                    }.onOfflineRetry(
                        "DeliveryAddressOnQueryChanged",
                        {
                            // Rerunning onQueryChanged also sets _query back to this text.
                            onQueryChanged(text)
                        }
                    )
            }
        }
    }

    fun onPredictionSelected(place: Location) {
        launchIO {
            // The field shows the chosen address before the place lookup finishes.
            _query.value = place.address()
            // Logs how many predictions were on screen when the choice was made.
            PotbellyAnalytics.logSearchEvent(place.address(), predictionList.value.size, "location")

            locationRepository.fetchLocationFromPlace(place)
                .onSuccess { location ->
                    location?.let {
                        // No saved address is passed, so the id, complements and special
                        // instructions go out as empty strings.
                        setDeliveryAddressOnly(it, false)
                    }
                }.onOfflineRetry(
                    "DeliveryAddressOnPredictionSelected",
                    {
                        onPredictionSelected(place)
                    }
                )
        }
    }

    fun onRecentAddressSelected(deliveryAddress: DeliveryAddress) {
        launchIO {
            // The full-screen indicator covers only the autocomplete request, not the later place
            // lookup.
            showFullScreenLoading.wrapIndicator {
                locationRepository.autocompletePredictions(deliveryAddress.address(), false)
                    .onSuccess { predictions ->
                        PotbellyAnalytics.logSelectRecentAddressEvent()
                        // An empty prediction list for a saved address selects nothing.
                        // fetchLocationFromPlace starts its own launchIO, so that lookup isn't
                        // awaited inside this indicator block.
                        predictions.firstOrNull()?.let { fetchLocationFromPlace(it, deliveryAddress) }
                    }.onOfflineRetry(
                        "DeliveryAddressOnRecentAddressSelected",
                        {
                            // The retry reruns from the autocomplete step, so the full-screen
                            // indicator shows again.
                            onRecentAddressSelected(deliveryAddress)
                        }
                    )
            }
        }
    }

    fun onClearTextClicked() {
        _query.value = ""
        _predictionList.value = emptyList()
    }

    fun onDeliveryUnavailableDialogDismissed() {
        _showDeliveryUnavailableDialog.value = false
    }

    fun onDeliveryUnavailableDialogConfirmed() {
        _showDeliveryUnavailableDialog.value = false
        // The pickup redirect carries the current catering flag.
        tryEmit(redirectToPickup, isCatering.value)
    }

    private fun fetchLocationFromPlace(result: Location, deliveryAddress: DeliveryAddress) {
        launchIO {
            locationRepository.fetchLocationFromPlace(result)
                .onSuccess { location ->
                    location?.let {
                        // The saved address is passed so that its id, complements and special
                        // instructions reach previousScreen with the freshly resolved location.
                        setDeliveryAddressOnly(it, true, deliveryAddress)
                    }
                }.onOfflineRetry(
                    "DeliveryAddressFetchLocationFromPlace",
                    {
                        fetchLocationFromPlace(result, deliveryAddress)
                    }
                )
        }
    }

    /**
     * A null resolved location never reaches here; both callers skip emitting in that case.
     */
    private fun setDeliveryAddressOnly(
        location: Location,
        isFromRecent: Boolean,
        deliveryAddress: DeliveryAddress? = null
    ) {
        launchIO {
            tryEmit(
                previousScreen,
                HashMap<String, Any?>().apply {
                    // Absent saved-address fields become empty strings, so the receiver gets a
                    // string for these keys rather than null.
                    put("deliveryAddressId", deliveryAddress?.id?.toString() ?: "")
                    put("deliveryAddress", location.address())
                    put("deliveryAddressShort", location.shortAddress)
                    put("deliveryStreet", location.street)
                    put("deliveryCity", location.city)
                    put("deliveryZipCode", location.zipCode)
                    put("deliveryComplements", deliveryAddress?.complements ?: "")
                    // Missing coordinates are sent as -1.0 for both latitude and longitude.
                    put("deliveryLatitude", location.latitude ?: -1.0)
                    put("deliveryLongitude", location.longitude ?: -1.0)
                    put("deliverySpecialInstructions", deliveryAddress?.specialInstructions ?: "")
                    put("isFromRecentAddress", isFromRecent)
                }
            )
        }
    }

    private fun loadDeliveryAddressList() {
        launchIO {
            showFullScreenLoading.wrapIndicator {
                // A logged-out user gets an empty list and no network request; the indicator still
                // wraps this check.
                if (!userRepository.isLoggedIn()) {
                    _deliveryAddressList.value = emptyList()
                    return@wrapIndicator
                }

                userRepository.deliveryAddresses()
                    .onSuccess { addresses ->
                        val filteredAddresses = mutableListOf<DeliveryAddress>()
                        // Keep only addresses that do not match one already kept
                        addresses?.forEach {
                            // The kept list is scanned once per incoming address. Text after the
                            // first comma, street number, city and zip are compared, so "Home, 12
                            // Main St" and "Work, 12 Main St" with equal number, city and zip keep
                            // only the first. An address without a comma is compared whole,
                            // because substringAfter returns the whole string when the delimiter
                            // is missing.
                            if (filteredAddresses.none { s ->
                                    AddressComparison.compare(
                                        s,
                                        it,
                                        { a -> a.locationAddress.address?.substringAfter(",") },
                                        { a ->
                                            a.locationAddress.address?.substringAfter(
                                                ","
                                            )
                                        },
                                        { a -> a.locationAddress.streetNumber },
                                        { a -> a.locationAddress.streetNumber },
                                        { a -> a.locationAddress.city },
                                        { a -> a.locationAddress.city },
                                        { a -> a.locationAddress.zipCode },
                                        { a -> a.locationAddress.zipCode },
                                    ) == 0
                                }
                            ) {
                                filteredAddresses += it
                            }
                        }
                        // A null list in a successful response leaves filteredAddresses empty, so
                        // the flow is set to an empty list.
                        _deliveryAddressList.value = filteredAddresses
                    }.onOfflineRetry(
                        "DeliveryAddressGetDeliveryAddressList",
                        {
                            // The retry reruns the login check and the fetch, replacing the list
                            // only on success.
                            loadDeliveryAddressList()
                        }
                    )
            }
        }
    }
}
