/*
 * Loads one restaurant's details for a store details screen and publishes them as read-only state
 * flows, together with loading, catering and accessibility flags. The constructor reads
 * "restaurantId" and "isCatering" from the SavedStateHandle, starts the fetch, and logs a screen
 * view separately. Drive-thru and in-shop taps become id events for the screen to observe.
 */
package com.mobile.potbelly.ui.order.location.store

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import app.service.api.RestaurantApi
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class StoreDetailsViewModel(
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Both dependencies come from Koin lazily, so the Koin graph must provide a RestaurantApi and
     * DeviceUtils before the first fetch.
     */
    private val restaurantRepository by inject<RestaurantApi>()
    private val deviceUtils: DeviceUtils by inject()

    val restaurantDetailsClick = event<RestaurantId>()
    val driveThruClick = event<RestaurantId>()
    val inShopClick = event<RestaurantId>()

    private val _isLoading = MutableStateFlow(false)
    private val _isAccessibilityAvailable = MutableStateFlow(false)
    private val _isCatering = MutableStateFlow(false)
    private val _selectedRestaurant: MutableStateFlow<RestaurantUIModel?> = MutableStateFlow(null)
    val selectedRestaurant: StateFlow<RestaurantUIModel?> = _selectedRestaurant.asStateFlow()

    val isAccessibilityAvailable = _isAccessibilityAvailable.asStateFlow()
    val isCatering = _isCatering.asStateFlow()
    val isLoading = _isLoading.asStateFlow()

    init {
        // A missing key gives an empty string, which maps to RestaurantId.ZERO below; "42" parses
        // to 42.
        val restaurantId = savedStateHandle.getOrDefault("restaurantId", "")
        _isCatering.value =
            savedStateHandle.getOrDefault("isCatering", false)
        fetchStoreDetails(if (restaurantId.isNotEmpty()) RestaurantId.parseString(restaurantId) else RestaurantId.ZERO)

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Location Details",
                dyPage = PotbellyDYAnalytics.prepareDYPage(
                    "Location Details"
                ),
                isCatering = isCartCatering()
            )
        }
    }

    private fun fetchStoreDetails(restaurantId: RestaurantId) {
        launchIO {
            // This is set before the request, so the flag is updated even when loading fails.
            _isAccessibilityAvailable.value = deviceUtils.isDeviceAccessibilityEnabled()
            _isLoading.wrapIndicator {
                // The id is converted to an unsigned long for the API, so 42 becomes 42u; on
                // success the result replaces the selected restaurant.
                restaurantRepository.restaurantByRestaurantId(restaurantId.ulongValue(), false).onSuccess {
                    _selectedRestaurant.value = it.toDetailsUIModel()
                }.onOfflineRetry("StoreDetailsFetchStoreDetails") {
                    fetchStoreDetails(restaurantId)
                }.onFailureLogged(
                    "RESTAURANT_PICKER",
                    R.string.restaurant_details_error_mesage
                )
            }
        }
    }

    /**
     * Both tap handlers forward only the restaurant's id to their events, not the whole UI model.
     */
    fun onDriveThruClick(restaurant: RestaurantUIModel) {
        tryEmit(driveThruClick, restaurant.id)
    }

    fun onInShopClick(restaurant: RestaurantUIModel) {
        tryEmit(inShopClick, restaurant.id)
    }
}
