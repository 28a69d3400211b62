package com.mobile.potbelly.ui.order.details

import androidx.lifecycle.SavedStateHandle
import app.billing.DeliveryAddress
import app.billing.OrderTimePreference
import app.catalog.Calendar
import app.catalog.Restaurant
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import app.service.api.RestaurantApi
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.compose.order.details.HandoffOptions
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.orderTypeName
import com.mobile.potbelly.utils.analytics.pickupType
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.ui.order.details.delegates.DeliveryAddressDelegate
import com.mobile.potbelly.ui.order.details.delegates.DeliveryAddressDelegateImpl
import com.mobile.potbelly.ui.order.details.delegates.LocationPermissionDelegate
import com.mobile.potbelly.ui.order.details.delegates.LocationPermissionDelegateImpl
import com.mobile.potbelly.ui.order.details.delegates.OrderScheduleDelegate
import com.mobile.potbelly.ui.order.details.delegates.OrderScheduleDelegateImpl
import com.mobile.potbelly.ui.order.isCatering
import com.mobile.potbelly.utils.extensions.getOrDefault
import com.syladex.kmpignite.data.repository.NO_DELIVERY_SERVICES_AVAILABLE_TOAST
import com.syladex.kmpignite.data.repository.NO_SUITABLE_RESTAURANT_FOUND_ALERT
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import location.LocationQuery
import org.koin.core.component.inject
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The order details screen (the [OrderDetails] route): how the order is handed off (pickup, its
 * curbside and drive-thru variants, delivery or catering), from which restaurant, and when (ASAP
 * or a slot from the restaurant's calendar). The choices start from the basket and are saved back
 * to it through the basket calls of [BaseBasketViewModel]. The schedule (date picker) state is the
 * [OrderScheduleDelegate]'s, the delivery address the [DeliveryAddressDelegate]'s and the
 * location-permission dialogs the [LocationPermissionDelegate]'s.
 */
class OrderDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseBasketViewModel(),
    OrderScheduleDelegate by OrderScheduleDelegateImpl(),
    DeliveryAddressDelegate by DeliveryAddressDelegateImpl(),
    LocationPermissionDelegate by LocationPermissionDelegateImpl() {

    private val restaurantApi: RestaurantApi by inject()

    private val args = OrderDetails(
        showLocationPermission = savedStateHandle.getOrDefault("showLocationPermission", false),
        returnToOriginatedScreen = savedStateHandle.getOrDefault("returnToOriginatedScreen", false),
        showTimingSection = savedStateHandle.getOrDefault("showTimingSection", false),
        isCatering = savedStateHandle.getOrDefault("isCatering", false),
        categoryName = savedStateHandle.getOrDefault("categoryName", ""),
        productName = savedStateHandle.getOrDefault("productName", ""),
        isChangeMode = savedStateHandle.getOrDefault("isChangeMode", false),
    )

    // Handoff: the card chosen (pickup, delivery or catering) and the basket's delivery mode.
    private val _orderOptions = MutableStateFlow(HandoffOptions.entries.toList())
    val orderOptions: StateFlow<List<HandoffOptions>> = _orderOptions.asStateFlow()
    private val _selectedOrderOption =
        MutableStateFlow(if (args.isCatering) HandoffOptions.CATERING else HandoffOptions.PICK_UP)
    val selectedOrderOption: StateFlow<HandoffOptions> = _selectedOrderOption.asStateFlow()
    private val _selectedDeliveryMode = MutableStateFlow(DeliveryMode.PICKUP)
    val selectedDeliveryMode: StateFlow<DeliveryMode> = _selectedDeliveryMode.asStateFlow()
    private val _isCardSelected = MutableStateFlow(false)
    val isCardSelected: StateFlow<Boolean> = _isCardSelected.asStateFlow()
    private val _currentCartCatering = MutableStateFlow(false)
    val currentCartCatering: StateFlow<Boolean> = _currentCartCatering.asStateFlow()
    private val _showTimingSection = MutableStateFlow(args.showTimingSection)
    val showTimingSection: StateFlow<Boolean> = _showTimingSection.asStateFlow()
    private val _hasOngoingOrder = MutableStateFlow(false)
    val hasOngoingOrder: StateFlow<Boolean> = _hasOngoingOrder.asStateFlow()
    private val _hasPreviousDeliveryLocation = MutableStateFlow(false)
    val hasPreviousDeliveryLocation: StateFlow<Boolean> = _hasPreviousDeliveryLocation.asStateFlow()

    // Dialogs raised by the basket calls.
    private val _cateringResetCartDialog = MutableStateFlow(false)
    val cateringResetCartDialog: StateFlow<Boolean> = _cateringResetCartDialog.asStateFlow()
    private val _transferCartDialog = MutableStateFlow(false)
    val transferCartDialog: StateFlow<Boolean> = _transferCartDialog.asStateFlow()
    private val _changeHandoffDialog = MutableStateFlow(false)
    val changeHandoffDialog: StateFlow<Boolean> = _changeHandoffDialog.asStateFlow()
    private val _changeHandoffDestinationDialog = MutableStateFlow<DeliveryMode?>(null)
    val changeHandoffDestinationDialog: StateFlow<DeliveryMode?> = _changeHandoffDestinationDialog.asStateFlow()
    private val _showDeliveryUnavailableDialog = MutableStateFlow(false)
    val showDeliveryUnavailableDialog: StateFlow<Boolean> = _showDeliveryUnavailableDialog.asStateFlow()
    private val _showNoDeliveryServiceAvailableToast = MutableStateFlow(false)
    val showNoDeliveryServiceAvailableToast: StateFlow<Boolean> = _showNoDeliveryServiceAvailableToast.asStateFlow()

    // The restaurant for meal-time orders and the one for catering orders.
    private val _restaurant = MutableStateFlow<Restaurant?>(null)
    private val _cateringRestaurant = MutableStateFlow<Restaurant?>(null)
    private val _restaurantCalendar = MutableStateFlow<List<Calendar>>(emptyList())
    private val _restaurantCateringCalendar = MutableStateFlow<List<Calendar>>(emptyList())

    val restaurantIdStateFlow: StateFlow<RestaurantId?> = _restaurant.map { it?.id }.groundState(null)
    val restaurantSupportsDriveThru: StateFlow<Boolean> = _restaurant.map { it?.supportsDriveThru ?: false }.groundState(false)
    val restaurantSupportsPickup: StateFlow<Boolean> = _restaurant.map { it?.canPickup ?: false }.groundState(false)
    val restaurantSupportsDispatch: StateFlow<Boolean> = _restaurant.map { it?.supportsDispatch ?: false }.groundState(false)
    val restaurantSupportsCatering: StateFlow<Boolean> = _restaurant.map { it?.isCatering ?: false }.groundState(false)
    val restaurantName: StateFlow<String> = _restaurant.map { it?.name ?: "" }.groundState("")
    val restaurantAddress: StateFlow<String> = _restaurant.map { it?.getFullAddress() ?: "" }.groundState("")
    val restaurantCalendar: StateFlow<List<Calendar>> = _restaurantCalendar.asStateFlow()
    val restaurantUtc: StateFlow<Float> = _restaurant.map { it?.utcOffset ?: 0f }.groundState(0f)

    val restaurantIdCateringStateFlow: StateFlow<RestaurantId?> = _cateringRestaurant.map { it?.id }.groundState(null)
    val restaurantCateringSupportsDriveThru: StateFlow<Boolean> = _cateringRestaurant.map { it?.supportsDriveThru ?: false }.groundState(false)
    val restaurantCateringSupportsPickup: StateFlow<Boolean> = _cateringRestaurant.map { it?.canPickup ?: false }.groundState(false)
    val restaurantCateringSupportsDispatch: StateFlow<Boolean> = _cateringRestaurant.map { it?.supportsDispatch ?: false }.groundState(false)
    val restaurantCateringSupportsCatering: StateFlow<Boolean> = _cateringRestaurant.map { it?.isCatering ?: false }.groundState(false)
    val restaurantCateringName: StateFlow<String> = _cateringRestaurant.map { it?.name ?: "" }.groundState("")
    val restaurantCateringAddress: StateFlow<String> = _cateringRestaurant.map { it?.getFullAddress() ?: "" }.groundState("")
    val restaurantCateringCalendar: StateFlow<List<Calendar>> = _restaurantCateringCalendar.asStateFlow()
    val restaurantCateringUtc: StateFlow<Float> = _cateringRestaurant.map { it?.utcOffset ?: 0f }.groundState(0f)

    // The location-permission dialogs: the answer stored last time, and the rationale that is
    // forced once the permission was asked for exactly once.
    val locationPermissionDenied: StateFlow<Boolean> = MutableStateFlow(preferences.locationPermissionDenied).asStateFlow()
    val forceRationale: StateFlow<Boolean> = MutableStateFlow(preferences.recommendedUpdateCount == 1).asStateFlow()

    // Where the screen goes next.
    val navigateToMenu = event<NavigateToMenuInfo>()
    val signInClick = event<Unit>()
    val searchAddressClick = event<String>()
    val restaurantDetailsClick = event<LocationMapInfo>()
    /** true leaves for Home, false for the previous screen. */
    val onBackPressed = event<Boolean>()

    /** True while the basket calls started by [saveOrderDetails] run; the menu opens when they end. */
    private var saving = false

    init {
        // Choosing a delivery address opens the time section.
        onShowTimingSectionChanged = { _showTimingSection.value = it }
        // The screen starts from the basket: its restaurant, its handoff, its time and its address.
        sharedBasketViewModel.basket?.let(::loadFromCart)
    }

    private fun loadFromCart(cart: Cart2) {
        _currentCartCatering.value = cart.isCatering
        cart.deliveryMode?.let { mode ->
            _selectedDeliveryMode.value = mode
            _selectedOrderOption.value = when {
                cart.isCatering -> HandoffOptions.CATERING
                mode == DeliveryMode.DISPATCH || mode == DeliveryMode.DELIVERY -> HandoffOptions.DELIVERY
                else -> HandoffOptions.PICK_UP
            }
        }
        cart.timeMode?.let(::updateSelectedTimeMode)
        _hasPreviousDeliveryLocation.value = cart.deliveryAddress != null
        setAddressInformationFromCart(cart.deliveryAddress, loadingIndicator)
        setRestaurantById(cart.vendorId.ulongValue(), cart.isCatering)
    }

    fun isCateringSelected(): Boolean = selectedOrderOption.value == HandoffOptions.CATERING

    /**
     * Loads the restaurant, then its business calendar from today through its advance-order days,
     * for the meal-time or the catering order. [isCatering] also selects the catering card.
     */
    fun setRestaurantById(restaurantId: ULong, isCatering: Boolean) {
        launchIO {
            loadingIndicator.wrapIndicator {
                restaurantApi.restaurantByRestaurantId(restaurantId, isCatering)
                    .onSuccess { restaurant ->
                        (if (isCatering) _cateringRestaurant else _restaurant).value = restaurant
                        _isCardSelected.value = true
                        loadCalendar(restaurant, isCatering)
                    }
                    .onOfflineRetry("OrderDetailsSetRestaurant") { setRestaurantById(restaurantId, isCatering) }
            }
        }
    }

    private suspend fun loadCalendar(restaurant: Restaurant, isCatering: Boolean) {
        val day = DateTimeFormatter.ofPattern("yyyyMMdd")
        val today = LocalDate.now()
        restaurantApi.restaurantsNearby(
            restaurant.latitude.toFloat(),
            restaurant.longitude.toFloat(),
            calendarStart = today.format(day),
            calendarEnd = today.plusDays(restaurant.advanceOrderDays.toLong()).format(day),
            isCatering = isCatering,
        ).onSuccess { restaurants ->
            val calendars = restaurants.firstOrNull { it.id == restaurant.id }?.calendars.orEmpty()
            (if (isCatering) _restaurantCateringCalendar else _restaurantCalendar).value = calendars
        }
    }

    fun onOrderCardClick(option: HandoffOptions) {
        _selectedOrderOption.value = option
        when (option) {
            HandoffOptions.DELIVERY -> _selectedDeliveryMode.value = DeliveryMode.DISPATCH
            HandoffOptions.PICK_UP -> if (selectedDeliveryMode.value == DeliveryMode.DISPATCH ||
                selectedDeliveryMode.value == DeliveryMode.DELIVERY
            ) {
                _selectedDeliveryMode.value = DeliveryMode.PICKUP
            }
            HandoffOptions.CATERING -> Unit
        }
    }

    /** The pickup variant (counter, curbside, drive-thru) or the delivery chosen on the card. */
    fun onSelectDeliveryModeClicked(deliveryMode: DeliveryMode) {
        _selectedDeliveryMode.value = deliveryMode
    }

    /** A handoff method returned by another screen, under the API's name ("curbside"…). */
    fun setSelectedHandoffMethod(handoffMethod: String) {
        _selectedDeliveryMode.value = DeliveryMode.fromValue(handoffMethod)
    }

    fun updateHandoffAndDeliveryMode(option: HandoffOptions, deliveryMode: DeliveryMode) {
        _selectedOrderOption.value = option
        _selectedDeliveryMode.value = deliveryMode
    }

    fun updateHasOngoingOrder(hasOngoingOrder: Boolean) {
        _hasOngoingOrder.value = hasOngoingOrder
    }

    /** The restaurant of the selected card: the catering one for catering, else the meal-time one. */
    private fun selectedRestaurant(): Restaurant? =
        if (isCateringSelected()) _cateringRestaurant.value else _restaurant.value

    /** The delivery address of the selected card as the basket takes it; none for pickup. */
    private fun selectedDeliveryAddress(): DeliveryAddress? {
        val mode = selectedDeliveryMode.value
        if (mode != DeliveryMode.DISPATCH && mode != DeliveryMode.DELIVERY) return null
        val catering = isCateringSelected()
        val id = (if (catering) cateringDeliveryAddressId else deliveryAddressId).value
        return DeliveryAddress(
            id = id.takeIf { it.isNotEmpty() }?.let { RestaurantId.parseString(it) },
            building = (if (catering) cateringAddressComplement else addressComplement).value,
            streetAddress = (if (catering) cateringDeliveryAddressStreet else deliveryAddressStreet).value,
            city = (if (catering) cateringDeliveryAddressCity else deliveryAddressCity).value,
            zipCode = (if (catering) cateringDeliveryAddressPostalCode else deliveryAddressPostalCode).value,
            specialInstructions = (if (catering) cateringAddressInstructions else addressInstructions).value,
        )
    }

    /**
     * Saves the handoff, restaurant, time wanted and delivery address to the basket. An ASAP order
     * removes the basket's time wanted; a chosen slot sends it. A delivery first finds the
     * restaurant that delivers to the address.
     */
    fun saveOrderDetails() {
        if (selectedDeliveryAddress() != null) return getRestaurantForDelivery()
        saveOrderDetails(selectedRestaurant() ?: return)
    }

    private fun saveOrderDetails(restaurant: Restaurant) {
        saving = true
        updateCart(
            restaurant.id,
            selectedDeliveryMode.value,
            selectedTimeMode.value ?: OrderTimePreference.ASAP,
            selectedDeliveryAddress(),
            isCateringSelected(),
            selectedDateTime.value ?: LocalDateTime.now()
        )
    }

    /**
     * The first nearby restaurant whose delivery area takes the address at the time wanted becomes
     * the order's restaurant. With no delivering restaurant nearby open at that time the
     * delivery-unavailable dialog shows; with open ones that can't deliver there (the one whose
     * area takes the address is closed then, say), the no-delivery-services message.
     */
    private fun getRestaurantForDelivery() {
        val catering = isCateringSelected()
        val address = selectedDeliveryAddress() ?: return
        val (latitude, longitude) = (if (catering) cateringDeliveryLatLong else deliveryLatLong).value
        val place = LocationQuery(
            null, (if (catering) cateringDeliveryAddressShort else deliveryAddressShort).value, address.streetAddress,
            (if (catering) cateringDeliveryAddress else deliveryAddress).value, address.city, address.zipCode, latitude, longitude,
        )
        val time = selectedDateTime.value
        val timeWanted = time.takeIf { selectedTimeMode.value == OrderTimePreference.ADVANCE }
            ?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US))
        val day = time.format(DateTimeFormatter.ofPattern("yyyyMMdd"))
        launchIO {
            updateLoadingIndicator(true)
            restaurantApi.findSuitableDeliveryRestaurant(place, catering, timeWanted, day, day)
                .onSuccess { restaurant ->
                    (if (catering) _cateringRestaurant else _restaurant).value = restaurant
                    saveOrderDetails(restaurant)
                }
                .onFailure { error ->
                    updateLoadingIndicator(false)
                    when (error.message) {
                        NO_SUITABLE_RESTAURANT_FOUND_ALERT -> _showDeliveryUnavailableDialog.value = true
                        NO_DELIVERY_SERVICES_AVAILABLE_TOAST -> _showNoDeliveryServiceAvailableToast.value = true
                    }
                }
                .onOfflineRetry("OrderDetailsDeliveryRestaurant") { getRestaurantForDelivery() }
        }
    }

    fun onContinueClicked() = saveOrderDetails()

    fun onUpdateClicked() = saveOrderDetails()

    fun transferBasket() {
        _transferCartDialog.value = false
        val restaurant = selectedRestaurant() ?: return
        saving = true
        transferBasket(
            restaurant.id,
            selectedDeliveryMode.value,
            selectedTimeMode.value ?: OrderTimePreference.ASAP,
            selectedDeliveryAddress(),
            isCateringSelected(),
            selectedDateTime.value ?: LocalDateTime.now()
        )
    }

    /** The products the new handoff can't take are removed from the basket. */
    fun removeItemsFromCartAndUpdateBasket() {
        _changeHandoffDialog.value = false
        val restaurant = selectedRestaurant() ?: return
        saving = true
        removeAllInvalidProductsFromBasket(
            restaurant.id,
            selectedDeliveryMode.value,
            selectedTimeMode.value ?: OrderTimePreference.ASAP,
            selectedDeliveryAddress(),
            isCateringSelected(),
            selectedDateTime.value ?: LocalDateTime.now(),
            sharedBasketViewModel.menu?.categories.orEmpty()
        )
    }

    /** The change-handoff dialog's confirm: a new, empty basket is made with the chosen details. */
    fun onConfirmClearBasket() {
        _changeHandoffDialog.value = false
        val restaurant = selectedRestaurant() ?: return
        saving = true
        createCart(
            restaurant.id,
            selectedDeliveryMode.value,
            selectedTimeMode.value ?: OrderTimePreference.ASAP,
            selectedDeliveryAddress(),
            isCateringSelected(),
            selectedDateTime.value ?: LocalDateTime.now()
        )
    }

    /** The cancel of the catering and change-handoff dialogs. */
    fun onCancelClearBasket() {
        _cateringResetCartDialog.value = false
        _changeHandoffDialog.value = false
    }

    fun hideAllDialogs() {
        _cateringResetCartDialog.value = false
        _transferCartDialog.value = false
        _changeHandoffDialog.value = false
        _changeHandoffDestinationDialog.value = null
        onDismissDatePicker()
    }

    fun onDeliveryUnavailableDialogDismissed() {
        _showDeliveryUnavailableDialog.value = false
    }

    /** Delivery is not served here: the order turns to pickup. */
    fun onDeliveryUnavailableDialogConfirmed() {
        _showDeliveryUnavailableDialog.value = false
        updateHandoffAndDeliveryMode(HandoffOptions.PICK_UP, DeliveryMode.PICKUP)
    }

    fun updateShowNoDeliveryServiceAvailableToast(show: Boolean) {
        _showNoDeliveryServiceAvailableToast.value = show
    }

    fun onBackPressed() {
        tryEmit(onBackPressed, !hasOngoingOrder.value && sharedBasketViewModel.basket == null)
    }

    /** Back on screen: a permission granted in the system settings meanwhile is picked up. */
    fun updateOnResume() {
        updateConfigurationOnResume()
    }

    fun onSignInClick() {
        trigger(signInClick)
    }

    override fun navigateOnCartCreated(cart: Cart2) {
        _currentCartCatering.value = cart.isCatering
        if (!saving) return
        saving = false
        tryEmit(
            navigateToMenu,
            NavigateToMenuInfo(
                hasOngoingOrder = hasOngoingOrder.value,
                isCateringMenu = cart.isCatering,
                isUpdateFlow = args.isChangeMode,
                categoryName = args.categoryName,
                productName = args.productName
            )
        )
    }

    override fun onRecentFavoritesAddedToBag() = Unit

    override fun onRecentFavoritesFailedToAddToBag() = Unit

    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {
        saving = false
        _cateringResetCartDialog.value = true
    }

    override fun showTransferCartNewDialog() {
        saving = false
        _transferCartDialog.value = true
    }

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
        _changeHandoffDestinationDialog.value = deliveryMode
        _changeHandoffDialog.value = true
    }

    // The location tab shown until a restaurant is chosen: nearby restaurants around the device's
    // location (or a searched place) and the signed-in user's favorites.
    private val deviceUtils: DeviceUtils by inject()
    private val _currentLocation = MutableStateFlow<MapsLatLng?>(null)
    val currentLocation: StateFlow<MapsLatLng?> = _currentLocation.asStateFlow()
    private val _nearbyRestaurants = MutableStateFlow<List<RestaurantUIModel>>(emptyList())
    val nearbyRestaurants: StateFlow<List<RestaurantUIModel>> = _nearbyRestaurants.asStateFlow()
    private val _selectedRestaurant = MutableStateFlow<RestaurantUIModel?>(null)
    val selectedRestaurant: StateFlow<RestaurantUIModel?> = _selectedRestaurant.asStateFlow()
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()
    private val _mapTabSelected = MutableStateFlow(true)
    val mapTabSelected: StateFlow<Boolean> = _mapTabSelected.asStateFlow()
    private val _linearLoading = MutableStateFlow(false)
    val linearLoading: StateFlow<Boolean> = _linearLoading.asStateFlow()
    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()
    val isAccessibilityEnabled: StateFlow<Boolean> =
        MutableStateFlow(deviceUtils.isDeviceAccessibilityEnabled()).asStateFlow()

    init {
        // Once the flows above exist: the favorites load writes them from another thread.
        loadFavoriteRestaurants()
        onRequestCurrentLocation = ::loadNearbyAroundTheDevice
    }

    /** The device's location, with the permissions granted: the nearby list is read around it. */
    private fun loadNearbyAroundTheDevice() {
        launchIO {
            if (deviceUtils.allLocationPermissionsGranted()) {
                deviceUtils.getBestLocationOfDeviceAsLatLng().collect {
                    // A searched place stays: device fixes move the list only while nothing is searched.
                    if (it != null && searchQuery.value.isEmpty()) updateLatLongOnVM(LatLng(it.latitude, it.longitude))
                }
            }
        }
    }

    /** A place chosen on another screen (a search result) or the device's location: the nearby list is read around it. */
    fun updateLatLongOnVM(latLong: LatLng) {
        val location = MapsLatLng(latLong.latitude, latLong.longitude)
        _currentLocation.value = location
        launchIO {
            _linearLoading.wrapIndicator {
                // Today's calendars: each restaurant shows whether it is open now.
                val today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                restaurantApi.restaurantsNearby(
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    calendarStart = today,
                    calendarEnd = today,
                    isCatering = isCateringSelected()
                ).onSuccess { restaurants ->
                    val favorites = sharedBasketViewModel.favoriteRestaurant.value
                    _nearbyRestaurants.value = restaurants.toRestaurantUIModel().map { restaurant ->
                        restaurant.copy(
                            isSelected = restaurant.id == selectedRestaurant.value?.id,
                            isFavorited = favorites.any { it.id == restaurant.id }
                        )
                    }
                }
            }
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun resetAllRestaurantSelection() {
        _selectedRestaurant.value = null
        _nearbyRestaurants.value = nearbyRestaurants.value.map { it.copy(isSelected = false) }
    }

    /** A restaurant's card or marker: it becomes the selected one on the map and in the list. */
    fun onCardClick(restaurant: RestaurantUIModel) {
        _selectedRestaurant.value = restaurant
        _nearbyRestaurants.value = nearbyRestaurants.value.map { it.copy(isSelected = it.id == restaurant.id) }
    }

    /** The restaurant's "select shop": it becomes the order's restaurant and the time section opens. */
    fun onSelectShopClick(restaurant: RestaurantUIModel) {
        onCardClick(restaurant)
        setRestaurantById(restaurant.id.ulongValue(), isCateringSelected())
        _showTimingSection.value = true
    }

    fun onDetailsClick(restaurant: RestaurantUIModel) {
        tryEmit(
            restaurantDetailsClick,
            LocationMapInfo(
                restaurant.id.toStringExpanded(),
                restaurant.latitude,
                restaurant.longitude,
                restaurant.fullAddress,
                isCateringSelected(),
                selectedDeliveryMode.value.value
            )
        )
    }

    /** Adds or removes the restaurant from the user's favorites, then reads them again. */
    fun onFavoriteClick(restaurant: RestaurantUIModel, isFavorited: Boolean) {
        launchIO {
            val result = if (isFavorited) {
                userRepo.createFavoriteLocation(restaurant.id.longValue(), false).map { }
            } else {
                userRepo.deleteFavoriteLocation(restaurant.id.longValue())
            }
            result.onSuccess { loadFavoriteRestaurants() }
        }
    }

    fun onLocationTabClicked(isMapTab: Boolean) {
        _mapTabSelected.value = isMapTab
        if (!isMapTab) loadFavoriteRestaurants()
    }

    /** The search field over the map opens the location search with the current query. */
    fun onUpdateSearchAddressVisibility() {
        tryEmit(searchAddressClick, searchQuery.value)
    }

    private fun loadFavoriteRestaurants() {
        launchIO {
            _isAuthenticated.value = userRepo.isLoggedIn()
            if (!isAuthenticated.value) return@launchIO
            userRepo.favoriteLocations().onSuccess {
                sharedBasketViewModel.updateFavoriteRestaurant(it.toRestaurantUIModel(isFavorited = true))
            }
        }
    }

    /** The card the handoff summary shows was tapped: the restaurant or address choice opens again. */
    fun openHandoffDetails(option: HandoffOptions, deliveryMode: DeliveryMode) {
        updateHandoffAndDeliveryMode(option, deliveryMode)
        _showTimingSection.value = false
    }

    /** A dialog of this screen was shown ([title] and [description] are its texts). */
    fun onModalViewedEventTrigger(title: String, description: String) {
        val mode = selectedDeliveryMode.value
        PotbellyAnalytics.logModalViewed(
            mode.orderTypeName(isCateringSelected()), selectedRestaurant(), mode.pickupType(),
            selectedTimeMode.value, "order details", "", "alert", title, description
        )
    }

    /** A dialog's button ([buttonText]) was pressed. */
    fun onModalActionEventTrigger(title: String, description: String, buttonText: String) {
        val mode = selectedDeliveryMode.value
        PotbellyAnalytics.logModalAction(
            mode.orderTypeName(isCateringSelected()), selectedRestaurant(), mode.pickupType(),
            selectedTimeMode.value, "order details", buttonText, "alert", title, description
        )
    }
}
