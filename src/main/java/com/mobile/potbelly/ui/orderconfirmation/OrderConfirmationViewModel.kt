/*
 * Backs the order confirmation screen by loading the order named by the saved-state id and then
 * the restaurant that fulfils it. It exposes the results as flows the UI observes: order,
 * restaurant, estimated time text, favorite flag, and loading and error flags. Changing orderId
 * drives the chain: the init collector calls fetchOrderById, which stores the order, starts Flybuy
 * tracking keyed by oloId and fetches the restaurant, whose arrival in turn re-checks the favorite
 * status. A redemption code from saved state can replace orderId and oloId after the Flybuy order
 * is looked up and matched to a recent order. The remaining state paces the location prompt and
 * then the notification prompt, each shown only while its stored request counter is below 1, and
 * forwards pickup button taps to Flybuy tracking and analytics.
 */
package com.mobile.potbelly.ui.orderconfirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.isToday
import com.mobile.potbelly.compose.utils.extensions.toDayOfWeekAndMonth
import com.mobile.potbelly.compose.utils.extensions.toStringTimeAMPMFormat
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.Receipt
import com.mobile.potbelly.ui.home.ExperienceSurveyInfo
import app.order.OrderProduct
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductChoiceUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.ui.order.location.store.toDetailsUIModel
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.tracking.FlybuyError
import com.mobile.potbelly.utils.error.tracking.FlybuyErrorHandler
import com.mobile.potbelly.utils.extensions.getOrDefault
import app.time.DateTimeUtils
import app.checkout2.DeliveryMode
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import app.order.Order2 as OrderDetails
import app.service.api.OrderStatusApi
import app.service.api.RestaurantApi
import store.EncryptedDataStore as Preferences
import app.billing.OrderTimePreference as OrderTimeModeRequest
import app.entity.UserDetails
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject

const val MAX_LOCATION_PERMISSIONS_REQUEST_FOR_ORDER_TRACKING = 1

const val MAX_NOTIFICATION_PERMISSIONS_REQUEST_FOR_ORDER_TRACKING = 1

class OrderConfirmationViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel(),
    OrderTrackingDelegate by OrderTrackingImpl() {

    private val orderRepo: OrderStatusApi by inject()
    private val restaurantRepo: RestaurantApi by inject()

    private val deviceUtils: DeviceUtils by inject()

    val preferences: Preferences by inject()

    private val flybuyErrorHandler = FlybuyErrorHandler(log)

    /**
     * Flybuy redemption code from the "r" saved-state key; when it is null or blank,
     * startFlyBuyOrderRedemption does nothing.
     */
    private val redemptionCode = MutableStateFlow<String?>(savedStateHandle.getOrDefault("r", null))
    val onSignUp = event()
    val viewReceipt = event<Receipt>()
    val experienceSurvey = event<ExperienceSurveyInfo>()
    val navigateToHome = event()
    private val showNetworkErrorModal = event()

    /**
     * A new value here re-runs fetchOrderById through the init collector; StateFlow skips equal
     * values, so assigning the same id does not refetch.
     */
    private val orderId = MutableStateFlow(savedStateHandle.getOrDefault("id", ""))
    /**
     * Partner-side order id that trackFlybuyInformation matches against each tracked order's
     * partnerIdentifier; it is read at fetch time, so it must be set before orderId when both
     * change.
     */
    private val oloId = MutableStateFlow(savedStateHandle.getOrDefault("oloId", ""))
    private val isCatering = MutableStateFlow(savedStateHandle.getOrDefault("isCatering", false))
    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated = _isAuthenticated.asStateFlow()
    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    private val _order = MutableStateFlow<OrderDetails?>(null)
    val order = _order.asStateFlow()
    private val _restaurant = MutableStateFlow<RestaurantUIModel?>(null)
    val restaurant = _restaurant.asStateFlow()
    private val _isFavoriteLocation = MutableStateFlow(false)
    val isFavoriteLocation = _isFavoriteLocation.asStateFlow()
    private val _failedToLoadOrder = MutableStateFlow(false)
    val failedToLoadOrder = _failedToLoadOrder.asStateFlow()
    private val _estimatedTimeStr = MutableStateFlow("")
    val estimatedTimeStr = _estimatedTimeStr.asStateFlow()
    private val _orderTimeMode = MutableStateFlow(OrderTimeModeRequest.ASAP)
    val orderTimeMode = _orderTimeMode.asStateFlow()
    private val _hasGuestUserSignedUp = MutableStateFlow(false)
    val hasGuestUserSignedUp = _hasGuestUserSignedUp.asStateFlow()

    /**
     * Tracked Flybuy orders shared from getAllOrders; it starts as an empty list and keeps the
     * upstream running only while a collector is active, such as the one in init or the one in
     * trackFlybuyInformation.
     */
    private val ordersToTrack =
        getAllOrders().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())
    private val _flybuyOrder = MutableStateFlow<TrackOrder?>(null)
    val flybuyOrder = _flybuyOrder.asStateFlow()

    /**
     * Gate for the notification prompt: shouldShowNotificationPermissionDialog returns false until
     * setStartNotificationPermissionFlow sets this, which happens only once the location prompt is
     * not needed or has been answered.
     */
    private val startNotificationPermissionFlow = MutableStateFlow(false)

    private val _showNotificationPermissionDialog = MutableStateFlow(false)
    val showNotificationPermissionDialog = _showNotificationPermissionDialog.asStateFlow()

    private val _showNotificationSystemDialog = MutableStateFlow(true)
    val showNotificationSystemDialog = _showNotificationSystemDialog.asStateFlow()

    /**
     * Set to false only for non-network Flybuy load errors in handleInitialLoadError.
     */
    private val _showFlybuyUI = MutableStateFlow(true)
    val showFlybuyUI = _showFlybuyUI.asStateFlow()

    /**
     * Decided once at construction from the stored counter and the current device permissions;
     * later changes go through the dialog handlers.
     */
    private val _showLocationPermissionDialog = MutableStateFlow(shouldShowLocationPermissionDialog())
    val showLocationPermissionDialog = _showLocationPermissionDialog.asStateFlow()

    /**
     * Snapshot of the preference at construction; this new flow has no other writer, so later
     * writes by onLocationPermissionGranted do not reach it.
     */
    val locationPermissionDenied =
        MutableStateFlow(preferences.locationPermissionDeniedForOrderTracking).asStateFlow()
    init {
        _showLoading.value = true
        isCatering.value = savedStateHandle.getOrDefault("isCatering", false)
        launchIO {
            resetOrderTrackingPermissionRequestCounters()
        }

        launchMain {
            // When the location prompt is not needed, the notification flow starts right away;
            // otherwise it waits for the location dialog handlers to start it.
            if (!showLocationPermissionDialog.value) {
                setStartNotificationPermissionFlow()
            }
        }

        launchIO {
            // Authentication is stored before redemption because startFlyBuyOrderRedemption reads
            // isAuthenticated.value to choose its branch.
            _isAuthenticated.value = userRepo.isLoggedIn()
            startFlyBuyOrderRedemption()
        }

        launchIO {
            // StateFlow emits its current value first, so this fetches the saved-state id at once,
            // even when it is the empty default, and again for every new id; isCatering is read at
            // each fetch.
            orderId.collect {
               fetchOrderById(it, isCatering.value)
            }
        }

        launchIO {
            // Recomputes the favorite flag whenever login state or the restaurant changes; the
            // restaurant is set after the order, so vendorId is known by then. The empty collect
            // only keeps the combine running.
            combine(isAuthenticated, restaurant) { _, _ ->
                getFavoriteLocationStatus()
            }.collect { }
        }

        launchMain {
            sharedBasketViewModel.hasGuestUserSignedUp.collect {
                _hasGuestUserSignedUp.value = it
            }
        }

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Order Confirmation",
                isCatering = isCartCatering()
            )
        }

        launchMain {
            // Keeps an already chosen Flybuy order fresh by replacing it with the latest copy that
            // has the same orderId; nothing happens until one is set.
            ordersToTrack.collect { orders ->
                val current = _flybuyOrder.value ?: return@collect
                orders.firstOrNull { it.orderId == current.orderId }?.let { _flybuyOrder.value = it }
            }
        }
    }

    /**
     * Claims the Flybuy order using the profile's name and phone and the stored paytronixCard;
     * success needs no action, and a failure goes to the error handler tagged with this method's
     * name.
     */
    private fun claimFlyBuyOrderFromCode(code: String, profile: UserDetails) {
        val firstName = profile.firstName
        val lastName = profile.lastName
        val phoneNumber = profile.phone
        val card = preferences.paytronixCard
        claimOrder(
            code,
            firstName,
            lastName,
            phoneNumber,
            card,
            { },
            { error ->
                flybuyErrorHandler.handleUserInteractionError(error, "claimFlyBuyOrderFromCode")
            }
        )
    }

    /**
     * Only a COMPLETED state leads to the survey event, and only once an order with a non-blank id
     * is loaded; that id fills the site id slot, and the Flybuy order id falls back to "" when
     * none is tracked.
     */
    private fun customerStateUpdated(state: TrackOrderCustomerState) {
        if (state == TrackOrderCustomerState.COMPLETED) {
            val siteId = order.value?.id ?: ""
            val isCatering = order.value?.catering ?: false
            val orderId = flybuyOrder.value?.orderId?.toString() ?: ""
            if (siteId.isNotBlank()) {
                tryEmit(experienceSurvey, ExperienceSurveyInfo(orderId, siteId, isCatering))
            }
        }
    }

    /**
     * On success, this stores the order, defaults a missing time mode to ASAP, restarts Flybuy
     * tracking for the current oloId and, when the order names a vendor, loads that restaurant.
     * Any failure only raises failedToLoadOrder. A null timeMode still reaches
     * getRestaurantInformation as null, so the estimated time text stays "".
     */
    private suspend fun fetchOrderById(orderId: String, isCatering: Boolean) {
        showLoading.wrapIndicator {
            orderRepo.checkStatusByOrderId(orderId, isCatering)
                .onSuccess { order ->
                    _order.value = order
                    _orderTimeMode.value = order.timeMode ?: OrderTimeModeRequest.ASAP
                    trackFlybuyInformation(oloId.value)
                    order.vendorId?.let { restaurantId ->
                        getRestaurantInformation(
                            restaurantId,
                            isCatering,
                            order.timeMode,
                            order.readyTime,
                            DeliveryMode.fromValue(order.deliveryMode)
                        )
                    }
                }
                .onFailure { _failedToLoadOrder.value = true }
        }
    }

    /**
     * Fetches the profile on an IO coroutine; if the profile call fails, no claim is made and
     * nothing is reported.
     */
    private fun fetchUserProfileForRedemption(code: String) {
        launchIO {
            userRepo.profile().getOrNull()?.let { profile ->
                claimFlyBuyOrderFromCode(code, profile)
            }
        }
    }

    /**
     * When signed in, the flag is true only if some favorite location's id equals the order's
     * vendorId; a failed favorites call counts as an empty list and gives false. With no order
     * loaded, the flag is left as it was. When signed out, it is always false.
     */
    private suspend fun getFavoriteLocationStatus() {
        if (isAuthenticated.value) {
            showLoading.wrapIndicator {
                order.value?.vendorId?.let { restaurantId ->
                    _isFavoriteLocation.value = userRepo.favoriteLocations().getOrNull().orEmpty().any { it.id == restaurantId }
                }
            }
        } else {
            _isFavoriteLocation.value = false
        }
    }

    /**
     * Loads the restaurant by id, converting the BigDecimal id to a Long and then a ULong for the
     * API. On success, it sets the restaurant UI model and the estimated time text, using the
     * restaurant's own UTC offset.
     */
    private suspend fun getRestaurantInformation(
        restaurantId: RestaurantId,
        catering: Boolean,
        timeMode: OrderTimeModeRequest?,
        readyTime: String,
        deliveryMode: DeliveryMode
    ) {
        showLoading.wrapIndicator {
            val result = restaurantRepo.restaurantByRestaurantId(restaurantId.longValue().toULong(), catering)
            result.onSuccess { restaurant ->
                _restaurant.value = restaurant.toDetailsUIModel()
                _estimatedTimeStr.value =
                    getTimeModeString(timeMode, readyTime, catering, deliveryMode, restaurant.utcOffset)
            }
            // Failures are logged with an error string; an offline retry reruns this method with
            // the same arguments in a new IO coroutine.
            result.onFailureLogged("ORDER", R.string.order_confirmation_restaurant_fetch_error, true)
                .onOfflineRetry("OrderConfirmationRestaurant") {
                    launchIO {
                        getRestaurantInformation(restaurantId, catering, timeMode, readyTime, deliveryMode)
                    }
                }
        }
    }

    /**
     * Builds the estimated time line from a string template filled with a day label and an AM/PM
     * time; it returns "" when no time mode is known.
     */
    private fun getTimeModeString(
        timeMode: OrderTimeModeRequest?,
        estimatedTime: String = "",
        isCatering: Boolean,
        deliveryMode: DeliveryMode,
        utcOffset: Float
    ): String {

        // Holds a string resource id, chosen below.
        val actualTime: Int

        if (timeMode == null) {
            return ""
        }

        // The ready time is parsed and then shifted by the restaurant's offset, truncated to whole
        // hours (for example -5.5 becomes -5); if that conversion gives null, the unshifted parse
        // is used.
        val availableAfter =
            DateTimeUtils.toZonedDateTime(convertTimeWantedToLocalDateTime(estimatedTime), utcOffset.toInt())
                ?.toLocalDateTime() ?: convertTimeWantedToLocalDateTime(
                estimatedTime
            )

        val isToday = availableAfter.isToday()
        // True when availableAfter is not before the moment exactly seven days from now; a time 6
        // days and 23 hours out gives false.
        val moreThanSevenDays =
            LocalDateTime.now().plusDays(7).isAfter(availableAfter).not()

        // Catering, dispatch delivery and orders seven or more days out use the advance template;
        // every other case, such as a pickup two days out, uses advance_v2.
        if (isCatering || deliveryMode == DeliveryMode.DISPATCH || moreThanSevenDays) {
            actualTime = com.mobile.potbelly.compose.R.string.advance
        } else {
            actualTime = com.mobile.potbelly.compose.R.string.advance_v2
        }

        // A time on the same calendar day gets the localized today label; any other day gets its
        // day of week and month.
        val day = if (isToday) {
            baseContext.getString(com.mobile.potbelly.compose.R.string.order_confirmation_today)
        } else {
            availableAfter.toDayOfWeekAndMonth()
        }

        return baseContext.getString(
            actualTime,
            day,
            availableAfter.toStringTimeAMPMFormat()
        )

    }

    /**
     * A connectivity error only raises the network modal and leaves the Flybuy UI shown; any other
     * error hides the Flybuy UI and is reported with its context.
     */
    private fun handleInitialLoadError(error: FlybuyError, context: String) {
        if (error is FlybuyError.NetworkConnectivityError) {
            tryEmit(showNetworkErrorModal, Unit)
        } else {
            _showFlybuyUI.value = false
            flybuyErrorHandler.handleInitialLoadError(error, context)
        }
    }

    private fun setStartNotificationPermissionFlow() {
        launchMain {
        }
        // Set before the check below, because shouldShowNotificationPermissionDialog requires this
        // flag.
        startNotificationPermissionFlow.value = true
        _showNotificationPermissionDialog.value = shouldShowNotificationPermissionDialog()
    }

    /**
     * Shown only while the stored request counter is still 0 (the handlers cap it at 1) and at
     * least one location permission is missing.
     */
    private fun shouldShowLocationPermissionDialog(): Boolean {
        val locationPermissionRequestedMaxThree =
            preferences.numLocationPermissionRequestedForOrderTracking < 1
        val shouldShowLocationPermissionDialog = (locationPermissionRequestedMaxThree
                && !deviceUtils.allLocationPermissionsGranted())
        return shouldShowLocationPermissionDialog
    }

    /**
     * Same rule for notifications, plus the notification flow must already have started.
     */
    private fun shouldShowNotificationPermissionDialog(): Boolean {
        val notificationsPermissionRequestedMaxThree = preferences.numNotificationPermissionRequested < 1
        val shouldShowNotificationPermissionDialog = (notificationsPermissionRequestedMaxThree
                && !deviceUtils.notificationPermissionsGranted()
                && startNotificationPermissionFlow.value)
        return shouldShowNotificationPermissionDialog
    }

    /**
     * Signed-out users with a code are sent home. When signed in, the Flybuy order is fetched by
     * code, recent orders are refreshed, and the recent order whose oloId equals the Flybuy
     * partnerIdentifier string becomes the order shown. No match, or a lookup error, also sends
     * the user home.
     */
    private fun startFlyBuyOrderRedemption() {
        val code = redemptionCode.value ?: ""
        if (code.isNotBlank()) {
            if (isAuthenticated.value) {
                fetchOrderByRedemptionCode(
                    code,
                    { trackOrder ->
                        val partnerId = trackOrder.partnerIdentifier.toString()
                        sharedBasketViewModel.fetchRecentOrders(true) {
                            val recentOrder = sharedBasketViewModel.recentOrders.value
                                .firstOrNull { it.oloId == partnerId }
                            if (recentOrder != null) {
                                _flybuyOrder.value = trackOrder
                                launchIO {
                                    // oloId is assigned before orderId because the orderId change
                                    // triggers fetchOrderById, which reads oloId.value to start
                                    // tracking.
                                    oloId.value = recentOrder.oloId.orEmpty()
                                    orderId.value = recentOrder.id.orEmpty()
                                }
                                fetchUserProfileForRedemption(code)
                            } else {
                                navigateToHomeAndBrowser()
                            }
                        }
                    },
                    { flybuyError ->
                        handleInitialLoadError(flybuyError, "startFlyBuyOrderRedemption")
                        navigateToHomeAndBrowser()
                    }
                )
            } else {
                navigateToHomeAndBrowser()
            }
        }
    }

    private fun navigateToHomeAndBrowser() {
        launchMain {
            delay(300)
            trigger(navigateToHome)
        }
    }

    /**
     * Only one tracking collector runs at a time; each trackFlybuyInformation call cancels the
     * previous one.
     */
    private var trackFlybuyJob: Job? = null

    /**
     * Selects the tracked order whose partnerIdentifier, as a string, equals orderId, and
     * refreshes flybuyOrder on every update; with no match, the previous value stays.
     */
    private fun trackFlybuyInformation(orderId: String) {
        trackFlybuyJob?.cancel()
        trackFlybuyJob = launchMain {
            ordersToTrack.collect { orders ->
                orders.firstOrNull { it.partnerIdentifier.toString() == orderId }?.let {
                    _flybuyOrder.value = it
                }
            }
        }
    }

    /**
     * Creates or deletes the favorite for the order's vendor depending on the current flag and
     * does not inspect that call's result. It then re-reads favorites, so the flag reflects what
     * the repository returns. Before an order with a vendor is loaded, a tap does nothing.
     */
    fun onClickFavorite() {
        launchIO {
            val restaurantId = order.value?.vendorId
            if (restaurantId != null) {
                showLoading.wrapIndicator {
                    if (_isFavoriteLocation.value) {
                        userRepo.deleteFavoriteLocation(restaurantId.longValue())
                    } else {
                        userRepo.createFavoriteLocation(restaurantId.longValue(), false)
                    }
                    getFavoriteLocationStatus()
                }
            }
        }
    }

    fun onClickJoinPerks() {
        // Only guests are sent to sign-up; taps from signed-in users do nothing.
        if (!isAuthenticated.value) {
            trigger(onSignUp)
        }
    }

    fun onClickVendorPhoneNumber() {
        // With no restaurant or no phone number, the tap does nothing.
        restaurant.value?.phoneNumber?.let { phoneNumber ->
            deviceUtils.dialPhoneNumber(phoneNumber)
        }
    }

    fun onClickViewMap() {
        // Coordinates are passed as strings built from their default toString forms.
        restaurant.value?.let { vendor ->
            deviceUtils.showGoogleMap(
                "${vendor.latitude}",
                "${vendor.longitude}",
                (vendor.fullAddress),
            )
        }
    }

    fun onClickViewReceipt() {
        val value = order.value ?: return
        // A receipt needs a loaded order with a non-blank id.
        if (value.id.isNotBlank()) {
            tryEmit(viewReceipt, Receipt(value.id, value.catering))
        }
    }

    fun onConfirmLocationPermissionDialog(permissionType: OrderTrackingDialogsPermissionType) {
        // The tap is logged for any type, but only location types hide the dialog; unlike
        // dismissing, confirming does not raise the request counter.
        PotbellyAnalytics.logTapOrderLocationPermission("Go to Settings")
        when (permissionType) {
            OrderTrackingDialogsPermissionType.LOCATION,
            OrderTrackingDialogsPermissionType.LOCATION_RATIONALE -> {
                _showLocationPermissionDialog.value = false
            }
            else -> {}
        }
    }

    fun onConfirmNotificationPermissionDialog(permissionType: OrderTrackingDialogsPermissionType) {
        // Logged for any type; only NOTIFICATION hides both notification dialogs, and the counter
        // is left as it is.
        PotbellyAnalytics.logTapOrderSettingsPermission("Go to Settings")
        when (permissionType) {
            OrderTrackingDialogsPermissionType.NOTIFICATION -> {
                _showNotificationSystemDialog.value = false
                _showNotificationPermissionDialog.value = false
            }
            else -> {}
        }
    }

    /**
     * Logs the matching pickup analytics event for EN_ROUTE, WAITING or COMPLETED, then sends the
     * new state to Flybuy; only a successful update calls customerStateUpdated, which may emit the
     * survey event.
     */
    fun onCustomerStateChangeClicked(
        flybuyOrderId: Int, state: TrackOrderCustomerState
    ) {
        if (state == TrackOrderCustomerState.EN_ROUTE) {
            // Products come from the recent order with the loaded order's id, or an empty list
            // when none matches.
            PotbellyAnalytics.logTapPickUpStartedButton(
                restaurant = sharedBasketViewModel.restaurant.value,
                destination = "/order_confirmation",
                destinationText = "I'm on my way",
                order = order.value,
                menu = sharedBasketViewModel.menu,
                products = sharedBasketViewModel.recentOrders.value.firstOrNull { it.id == order.value?.id }?.products?.map { it.toMenuOrderProductUIModel() } ?: emptyList()
            )
        }
        if (state == TrackOrderCustomerState.WAITING) {
            PotbellyAnalytics.logTapPickUpArrivedButton(
                restaurant = sharedBasketViewModel.restaurant.value,
                destination = "/order_confirmation",
                destinationText = "I'm Here",
                order = order.value,
                menu = sharedBasketViewModel.menu,
                products = sharedBasketViewModel.recentOrders.value.firstOrNull { it.id == order.value?.id }?.products?.map { it.toMenuOrderProductUIModel() } ?: emptyList()
            )
        }
        if (state == TrackOrderCustomerState.COMPLETED) {
            PotbellyAnalytics.logTapPickupCompleteButton(
                restaurant = sharedBasketViewModel.restaurant.value,
                order = order.value,
                menu = sharedBasketViewModel.menu,
                products = sharedBasketViewModel.recentOrders.value.firstOrNull { it.id == order.value?.id }?.products?.map { it.toMenuOrderProductUIModel() } ?: emptyList(),
                source = "Order Confirmation"
            )
        }
        updateCustomerState(
            flybuyOrderId,
            state,
            {
                customerStateUpdated(state)
            },
            { flybuyError ->
                flybuyErrorHandler.handleUserInteractionError(
                    flybuyError,
                    "onCustomerStateChangeClicked"
                )
            }
        )
    }

    /**
     * Dismissing a location dialog counts as a request: the counter goes from 0 to 1 and stays at
     * 1 after that. The timestamp is updated, the dialog hides and the notification flow starts.
     * Analytics are sent only when sendEvent is true.
     */
    fun onDismissLocationPermissionDialog(permissionType: OrderTrackingDialogsPermissionType, sendEvent: Boolean = false) {
        if (sendEvent) PotbellyAnalytics.logTapOrderLocationPermission("Dismiss")
        when (permissionType) {
            OrderTrackingDialogsPermissionType.LOCATION,
            OrderTrackingDialogsPermissionType.LOCATION_RATIONALE -> {
                preferences.numLocationPermissionRequestedForOrderTracking = (preferences.numLocationPermissionRequestedForOrderTracking + 1).coerceAtMost(1)
                updateOrderTrackingPermissionTimestamp()
                _showLocationPermissionDialog.value = false
                setStartNotificationPermissionFlow()
            }
            else -> {}
        }
    }

    fun onDismissNotificationPermissionDialog(permissionType: OrderTrackingDialogsPermissionType, sendEvent: Boolean = false) {
        if (sendEvent) PotbellyAnalytics.logTapOrderSettingsPermission("Dismiss")
        when (permissionType) {
            OrderTrackingDialogsPermissionType.NOTIFICATION -> {
                // Same capped increment for the notification counter, then both notification
                // dialogs hide.
                preferences.numNotificationPermissionRequested = (preferences.numNotificationPermissionRequested + 1).coerceAtMost(1)
                updateOrderTrackingPermissionTimestamp()
                _showNotificationSystemDialog.value = false
                _showNotificationPermissionDialog.value = false
            }
            else -> {}
        }
    }

    /**
     * The counter rises only on a grant. On either answer, the dialog hides, the denial is stored
     * in preferences, the consent is forwarded and the notification flow starts.
     */
    fun onLocationPermissionGranted(granted: Boolean) {
        onLocationPermissionChanged()
        if (granted) {
            preferences.numLocationPermissionRequestedForOrderTracking = (preferences.numLocationPermissionRequestedForOrderTracking + 1).coerceAtMost(1)
            updateOrderTrackingPermissionTimestamp()
        }
        updateLocationSystemDialogVisibility(isVisible = false)
        preferences.locationPermissionDeniedForOrderTracking = granted.not()
        updateBrazeLocationConsent(granted)
        setStartNotificationPermissionFlow()
    }

    fun onNotificationPermissionGranted(granted: Boolean) {
    }

    fun onUpdateLocationPermissionDialogVisibility(isVisible: Boolean) {
        // Showing the dialog counts as one request, capped at 1; hiding it leaves the counter
        // alone.
        _showLocationPermissionDialog.value = isVisible
        if (isVisible) {
            preferences.numLocationPermissionRequestedForOrderTracking = (preferences.numLocationPermissionRequestedForOrderTracking + 1).coerceAtMost(1)
            updateOrderTrackingPermissionTimestamp()
        }
    }

    fun updateFailedToLoadOrder(show: Boolean) {
        _failedToLoadOrder.value = show
    }

    fun updateLocationPermissionOnResume() {
        // Waits 500 ms before reading the device permissions, then forwards the result as location
        // consent.
        launchMain {
            delay(500)
            val locationPermissionsGranted = deviceUtils.allLocationPermissionsGranted()
            updateBrazeLocationConsent(locationPermissionsGranted)
        }
    }

    /**
     * Unlike onUpdateLocationPermissionDialogVisibility, this never touches the request counter.
     */
    fun updateLocationSystemDialogVisibility(isVisible: Boolean) {
        _showLocationPermissionDialog.value = isVisible
    }
}

/** A recent order's product as the pickup analytics events list it; a missing id or name is "". */
private fun OrderProduct.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = id?.toStringExpanded().orEmpty(),
    chainProductId = chainProductId?.toStringExpanded().orEmpty(),
    name = name.orEmpty(),
    quantity = quantity,
    totalCost = totalCost ?: 0.0,
    specialInstructions = specialInstructions,
    customPassThroughData = customPassthroughData,
    choices = choices.map {
        // Choice ids are written as plain decimal strings, with "" for a null id.
        MenuOrderProductChoiceUIModel(
            it.id?.toStringExpanded().orEmpty(), it.chainChoiceId?.toStringExpanded().orEmpty(), it.name, it.quantity
        )
    },
)
