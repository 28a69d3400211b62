/*
 * Drives the app's main screen shell: toolbar, bottom navigation, bag badge, time-picker and
 * no-internet dialogs, signed-in user state and the Google Pay launcher hookup. Most UI state
 * lives in private MutableStateFlows, each exposed read-only and, through the getMutable
 * accessors, also writable by other code. Construction reads stored basket and permission state,
 * starts token authentication and begins watching the shared cart for changes to the bag count.
 * Authentication and refresh results feed the signed-in flag, user info and analytics identity,
 * while basket validation decides whether to rebuild the basket, ask for a new time or just load
 * restaurant details.
 */
package com.mobile.potbelly.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.entity.AuthenticationToken
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.profile.UserInfoUIModel
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.checkout.olopay.OloPayState
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.ui.order.isCatering
import com.mobile.potbelly.ui.order.restaurantId
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.utils.PotbellyFlyBuyNotify
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.chooseAnotherAvailableTimeError
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.shouldClearBasket
import com.selnonex.olopay.googlepay.GooglePayLauncher
import com.selnonex.olopay.googlepay.GooglePayReadyCallback
import com.selnonex.olopay.googlepay.GooglePayResult
import com.selnonex.olopay.googlepay.GooglePayResultCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.billing.OrderTimePreference
import app.order.Order2
import org.koin.core.component.inject
import app.catalog.Restaurant
import store.EncryptedDataStore
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * Basket operations come from BaseBasketViewModel and order tracking is delegated to an
 * OrderTrackingImpl created with each instance.
 */
class MainActivityViewModel :
    BaseBasketViewModel(),
    OrderTrackingDelegate by OrderTrackingImpl() {

    private val encryptedDataStore: EncryptedDataStore by inject()
    private val deviceUtils: DeviceUtils by inject()
    private val _title: MutableStateFlow<String> = MutableStateFlow("")
    val title: StateFlow<String> = _title.asStateFlow()
    /**
     * Has no read-only counterpart; it is only reached through getMutableTopLevel.
     */
    private val topLevel: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _navigationAction: MutableStateFlow<NavigationAction> =
        MutableStateFlow(NavigationAction.None)
    val navigationAction: StateFlow<NavigationAction> = _navigationAction.asStateFlow()
    private val _showBasketAction: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showBasketAction: StateFlow<Boolean> = _showBasketAction.asStateFlow()
    private val _showClearBagAction: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showClearBagAction: StateFlow<Boolean> = _showClearBagAction.asStateFlow()
    private val _showNavigationButton: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showNavigationButton: StateFlow<Boolean> = _showNavigationButton.asStateFlow()
    /**
     * Starts true, so the bottom navigation stays hidden until a screen clears it.
     */
    private val _hideBottomNav: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val hideBottomNav: StateFlow<Boolean> = _hideBottomNav.asStateFlow()
    private val _topBarStyle: MutableStateFlow<TopBarStyle> = MutableStateFlow(TopBarStyle.None)
    val topBarStyle: StateFlow<TopBarStyle> = _topBarStyle.asStateFlow()
    /**
     * Holds one snapshot of visibility, calendar skip and restaurant, replaced as a whole by
     * updateTimePickerVisibility.
     */
    private val _showPickTimeDialog: MutableStateFlow<ShowTimerInformation> =
        MutableStateFlow(
            ShowTimerInformation(),
        )
    val showPickTimeDialog: StateFlow<ShowTimerInformation> = _showPickTimeDialog.asStateFlow()
    private val _showNoInternetDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showNoInternetDialog: StateFlow<Boolean> = _showNoInternetDialog.asStateFlow()
    /**
     * Keyed by event tag so each pending retry is kept once; a concurrent map because entries are
     * added from callers and removed from IO coroutines in onApiRetryClicked.
     */
    var noInternetDialogEvent: MutableMap<String, NoInternetDialogEvent> = ConcurrentHashMap()
    private val _cartProductCount: MutableStateFlow<Int> = MutableStateFlow(value = 0)
    val cartProductCount: StateFlow<Int> = _cartProductCount.asStateFlow()
    private val _isAuthenticated: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()
    private val showClearBagDialog: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    private val _showToolbar: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showToolbar: StateFlow<Boolean> = _showToolbar.asStateFlow()
    private val _userInfo: MutableStateFlow<UserInfoUIModel?> = MutableStateFlow(null)
    val userInfo: StateFlow<UserInfoUIModel?> = _userInfo.asStateFlow()
    private val hasOngoingOrder = MutableStateFlow(false)
    private val hasLocationPermission = MutableStateFlow(false)
    private val _enableFlyBuySyncButton = MutableStateFlow(false)
    val enableFlyBuySyncButton = _enableFlyBuySyncButton.asStateFlow()
    private val hasNotificationPermission = MutableStateFlow(false)
    val appVersion: String = "8.9.0"
    private var googlePayLauncher: GooglePayLauncher? = null

    companion object {
         const val DELAY_UPDATE_ACCESSIBILITY_SETTINGS = 500L
         const val BIGGER_DELAY_UPDATE_ACCESSIBILITY_SETTINGS = 1000L
         private const val MIN_PAYTRONIX_CARD_LEN = 200
    }
    /**
     * Any previous launcher is detached first: its callbacks are cleared and the shared ready
     * state is reset to false, so a stale launcher cannot report readiness or results. Passing
     * null only detaches.
     */
    fun setGooglePayLauncher(launcher: GooglePayLauncher?) {
        googlePayLauncher?.let {
            OloPayStateHolder.setGooglePayReadyState(false)
            it.setReadyCallback(null)
            it.setResultCallback(null)
        }

        googlePayLauncher = launcher

        launcher?.apply {
            val stateHolder = OloPayStateHolder

            // Both callbacks forward into the OloPayStateHolder singleton, which checkout code
            // observes.
            setReadyCallback(object : GooglePayReadyCallback {
                override fun onReady(isReady: Boolean) {
                    stateHolder.setGooglePayReadyState(isReady)
                }
            })

            setResultCallback(object : GooglePayResultCallback {
                override fun onResult(result: GooglePayResult) {
                    stateHolder.setGooglePayResult(result)
                }
            })
        }
    }

    fun getGooglePayLauncher(): GooglePayLauncher? = googlePayLauncher

    init {
        // These snapshots are taken once here; later changes reach them through the getMutable
        // accessors or the cart collector below.
        hasOngoingOrder.value = userHasOngoingOrder()
        hasLocationPermission.value = hasLocationPermission()
        hasNotificationPermission.value = hasNotificationPermission()
        featureModalAlreadyShownOnSession = false
        hasUpsellModalBeenShowThisSession = false
        // Sets the analytics user from the stored card right away; a successful authentication
        // later sets it again from the fresh token.
        getPaytronixCard()
            ?.let { PotbellyAnalytics.setUserId(it) }
        viewModelScope.launch {
            OloPayStateHolder.oloPayState.first { it is OloPayState.Initialized }
        }
        authenticateTokenAsync()
        launchIO {
            sharedBasketViewModel.sharedCart
                // Only react when the basket changes or its total quantity changes
                .distinctUntilChanged { old, new ->
                    old?.id == new?.id &&
                        old?.let { cart -> cart.products.sumOf { it.quantity } } ==
                        new?.let { cart -> cart.products.sumOf { it.quantity } }
                }
                .collect {
                    // Reads the count from the shared basket view model, not from the emitted
                    // cart.
                    _cartProductCount.value = sharedBasketViewModel.getCartProductCount()
                    hasOngoingOrder.value = userHasOngoingOrder()
                }
        }

    }
    /**
     * Runs on IO; the result arrives through onAuthenticationSuccess or onAuthenticationFailure.
     */
    private fun authenticateTokenAsync() {
        launchIO {
            log.i("Authenticating new token.")
            authenticateNewToken(
                onSuccess = ::onAuthenticationSuccess,
                onFailure = ::onAuthenticationFailure
            )
        }
    }

    private fun onAuthenticationSuccess(authToken: AuthenticationToken) {
        _isAuthenticated.value = true
        PotbellyAnalytics.setUserId(authToken.paytronixCard)

        // An empty coin balance maps to 0; any other value must parse as an Int, or toInt throws.
        _userInfo.value = UserInfoUIModel(
            firstName = authToken.firstName ?: "",
            coinsBalance = if (authToken.coinBalance.isEmpty()) 0 else authToken.coinBalance.toInt()
        )
        log.i("User info: ${userInfo.value}")
        launchIO {
            try {
                // Runs in its own coroutine so a failure here does not stop customer creation or
                // the FlyBuy update.
                setBrazeUser(
                    authToken.paytronixCard,
                    authToken.firstName,
                    authToken.lastName,
                    authToken.contactNumber,
                    authToken.emailAddress,
                    authToken.birthday
                )
            } catch (e: Exception) {
                log.e("Setting Braze user failed: ${e.message}")
            }
        }
        launchIO {
            try {
                // Names are cut to 100 characters and the phone number to 30 before they are sent.
                val firstNameSafe = authToken.firstName?.take(100).orEmpty()
                val lastNameSafe  = authToken.lastName?.take(100).orEmpty()
                val phoneSafe     = authToken.contactNumber?.take(30).orEmpty()

                // A customer is created only when at least one name is non-blank; for example a
                // first name of "  " and an empty last name skips the call.
                if (firstNameSafe.isNotBlank() || lastNameSafe.isNotBlank()) {
                    createCustomer(
                        firstName = firstNameSafe,
                        lastName  = lastNameSafe,
                        phone     = phoneSafe,
                    )
                }
            } catch (e: Exception) {
                log.e("Creating customer failed: ${e.message}")
            }
        }
        try {
            // The card is passed on only when it is non-blank and shorter than
            // MIN_PAYTRONIX_CARD_LEN (200) characters; a 200-character card is skipped.
            authToken.paytronixCard.takeIf { it.isNotBlank() && it.length < MIN_PAYTRONIX_CARD_LEN }?.let {
                PotbellyFlyBuyNotify.updateCustomTemplates(paytronixCard = it)
            }
        } catch (exception: Exception) {
            log.e("Updating FlyBuy templates failed: ${exception.message}")
        }
    }

    private fun onAuthenticationFailure(throwable: Throwable) {
        // Connectivity failures keep the previous signed-in state and user info, so going offline
        // does not sign the user out.
        if (throwable.hasInternetConnectionError().not()) {
            _isAuthenticated.value = false
            _userInfo.value = null
        }
        log.e("Authentication failed: ${throwable.message}")
    }

    fun updateShowNoInternetDialog(show: Boolean) {
        _showNoInternetDialog.value = show
    }

    /**
     * An event whose tag is already pending is ignored; the dialog is shown only when a new tag is
     * added.
     */
    fun updateShowNoInternetDialog(noInternetDialogEvent: NoInternetDialogEvent) {
        if (!this.noInternetDialogEvent.contains(noInternetDialogEvent.tag)) {
            this.noInternetDialogEvent[noInternetDialogEvent.tag] = noInternetDialogEvent
            updateShowNoInternetDialog(true)
        }
    }

    fun getPaytronixCard(): String? =
        encryptedDataStore.paytronixCard?.takeIf(String::isNotEmpty)
    fun userHasOngoingOrder(): Boolean = encryptedDataStore.basketId.isNotEmpty()

    fun hasLocationPermission() = deviceUtils.allLocationPermissionsGranted()
    fun hasNotificationPermission() = deviceUtils.notificationPermissionsGranted()

    fun getMutableHasLocationPermission(): MutableStateFlow<Boolean> = hasLocationPermission

    fun getMutableHasNotificationPermissione(): MutableStateFlow<Boolean> = hasNotificationPermission

    fun getMutableHasOngoingOrder(): MutableStateFlow<Boolean> = hasOngoingOrder

    fun getMutableHideBottomNav(): MutableStateFlow<Boolean> = _hideBottomNav

    fun getMutableIsAuthenticated(): MutableStateFlow<Boolean> = _isAuthenticated

    fun getMutableNavigationAction(): MutableStateFlow<NavigationAction> = _navigationAction

    fun getMutableShowBasketAction(): MutableStateFlow<Boolean> = _showBasketAction

    fun getMutableShowClearBagAction(): MutableStateFlow<Boolean> = _showClearBagAction

    fun getMutableShowNavigationButton(): MutableStateFlow<Boolean> = _showNavigationButton

    fun getMutableShowToolbar(): MutableStateFlow<Boolean> = _showToolbar

    fun getMutableTitle(): MutableStateFlow<String> = _title

    fun getMutableTopBarStyle(): MutableStateFlow<TopBarStyle> = _topBarStyle

    fun getMutableTopLevel(): MutableStateFlow<Boolean> = topLevel

    fun getEnableFlyBuySyncButton_2(): MutableStateFlow<Boolean> = _enableFlyBuySyncButton

    fun onApiRetryClicked() {
        // Iterates a snapshot of the map so removals made by the launched coroutines do not
        // disturb the loop. Each retry runs in its own coroutine, and its entry is removed only
        // after onRetry returns.
        noInternetDialogEvent.toList().forEach { eventPair ->
            launchIO {
                eventPair.second.onRetry()
                noInternetDialogEvent.remove(eventPair.first)
            }
        }
        // Hides the dialog at once, before any retry has finished.
        updateShowNoInternetDialog(false)
    }

    /**
     * With a stored basket, the route depends on guidance state: when a guidance route exists and
     * a reward was just added to the cart, the stack pops back to the existing Cart entry;
     * otherwise the guidance route is popped (inclusive) and Cart is pushed. Without a basket it
     * opens the order flow. The analytics event is logged in every case, even when the controller
     * is null.
     */
    fun onBagIconClicked(navHostController: NavHostController?) {
        if (preferences.basketId.isNotEmpty()) {
            navHostController?.let {
                val newRewardAdded = sharedBasketViewModel.inCartRewardsFromCart.value
                val openBagRoute = sharedBasketViewModel.guidanceRoute
                if (openBagRoute != null && newRewardAdded) {
                    sharedBasketViewModel.guidanceRoute = null
                    it.popBackStack(Cart(), inclusive = false)
                } else {
                    openBagRoute?.let { route -> it.popBackStack(route, inclusive = true) }
                    sharedBasketViewModel.guidanceRoute = null
                    it.navigate(Cart())
                }
            }
        } else {
            navHostController?.navigate(OrderRoute)
        }
        PotbellyAnalytics.logTopNavClickEvent(destinationText = "Bag")
    }

    override fun navigateOnCartCreated(cart: Cart2) {
    }

    override fun onRecentFavoritesAddedToBag() {
    }

    override fun onRecentFavoritesFailedToAddToBag() {
    }

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
    }

    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {
    }

    override fun showTransferCartNewDialog() {
    }

    /**
     * Refreshing recent orders runs in the background and is not awaited before the new cart is
     * created, which always uses ASAP timing.
     */
    fun recreateBasket(order: Order2) {
        launchIO {
            sharedBasketViewModel.fetchRecentOrders(
                forceRefresh = true
            )
        }

        createCart(
            restaurantId = order.vendorId,
            deliveryMode = DeliveryMode.fromValue(order.deliveryMode),
            timeMode = OrderTimePreference.ASAP,
            deliveryAddress = order.deliveryAddress,
            isCatering = order.catering,
        )
    }

    /**
     * When logged in, the signed-in flag is set to true before the token call finishes; a
     * non-connectivity failure in onRefreshFailure sets it back to false.
     */
    fun refreshToken() {
        launchIO {
            val isLoggedIn = userRepo.isLoggedIn()
            if (isLoggedIn) {
                _isAuthenticated.value = true
                log.i("Authenticating new token.")
                authenticateNewToken(
                    onSuccess = ::onRefreshSuccess,
                    onFailure = ::onRefreshFailure
                )
            } else {
                _isAuthenticated.value = false
                _userInfo.value = null
            }
        }
    }

    /**
     * Unlike onAuthenticationSuccess, a refresh only updates the flag, analytics identity and user
     * info; it does not touch Braze, customer creation or FlyBuy.
     */
    private fun onRefreshSuccess(authToken: AuthenticationToken) {
        _isAuthenticated.value = true
        PotbellyAnalytics.setUserId(authToken.paytronixCard)
        _userInfo.value =
            UserInfoUIModel(
                firstName = authToken.firstName ?: "",
                coinsBalance = authToken.coinBalance.let { if (it.isEmpty()) 0 else it.toInt() }
            )
        log.i("User info: ${userInfo.value}")
    }

    private fun onRefreshFailure(throwable: Throwable) {
        if (throwable.hasInternetConnectionError().not()) {
            _isAuthenticated.value = false
            _userInfo.value = null
        }
        log.e("Authentication failed. User info: ${userInfo.value}")
    }

    fun updateNotificationMetadata(notificationMetadata: NotificationEventData) {
        sharedBasketViewModel.updateNotificationMetadata(notificationMetadata)
    }

    /**
     * Closes the picker first. Without a cart nothing else happens. Analytics is logged only for a
     * scheduled time; with no dateTime the current time is sent. A cart without a delivery mode is
     * treated as pickup. The trailing block passed to onSetTimeWanted reopens the picker with the
     * current restaurant.
     */
    fun updateOrderTimeMode(timeMode: OrderTimePreference, dateTime: LocalDateTime? = null) {
        updateTimePickerVisibility(isVisible = false, skipToCalendar = false, restaurant = null)
        val cart = sharedBasketViewModel.sharedCart.value ?: return
        dateTime?.let {
            PotbellyAnalytics.logUpdateScheduleOrder(
                cart = sharedBasketViewModel.sharedCart.value,
                restaurant = sharedBasketViewModel.restaurant.value,
                destination = "/order_details",
                destinationText = "Update",
                dateTime = dateTime,
            )
        }
        launchIO {
            onSetTimeWanted(
                selectedDateTime = dateTime ?: LocalDateTime.now(),
                deliveryMode = cart.deliveryMode ?: DeliveryMode.PICKUP,
                timeMode = timeMode,
                deliveryAddress = cart.deliveryAddress,
                isCatering = cart.isCatering,
                cart = cart,
            ) {
                updateTimePickerVisibility(
                    isVisible = true,
                    skipToCalendar = false,
                    restaurant = sharedBasketViewModel.restaurant.value,
                )
            }
        }
    }

    fun updateTimePickerVisibility(
        isVisible: Boolean = false,
        skipToCalendar: Boolean = false,
        restaurant: Restaurant?,
    ) {
        _showPickTimeDialog.value =
            ShowTimerInformation(
                show = isVisible,
                skipToCalendar = skipToCalendar,
                restaurant = restaurant,
            )
    }

    /**
     * Opens the picker only when asked and it is not already showing, so an open picker keeps its
     * current calendar and restaurant settings.
     */
    fun shouldShowTimePicker(chooseTime: ShowChooseNewTime) {
        if (chooseTime.show && !showPickTimeDialog.value.show) {
            updateTimePickerVisibility(
                isVisible = true,
                skipToCalendar = chooseTime.skipToCalendar,
                restaurant = sharedBasketViewModel.restaurant.value
            )
        }
    }

    /**
     * Does nothing for an empty or missing cart; otherwise it signals clearBasketCalled on the
     * shared basket view model.
     */
    fun showClearBagDialog() {
        if (sharedBasketViewModel.sharedCart.value?.products.orEmpty().isNotEmpty()) {
            showClearBagDialog.value = false
            tryEmit(sharedBasketViewModel.clearBasketCalled, Unit)
        }
    }

    /**
     * An in-memory basket that shouldValidate accepts is checked with the API; one that is not
     * checked just has its restaurant details loaded. Without an in-memory basket but with a
     * stored basket id, the cart itself is fetched.
     */
    fun validateBasketInformation() {
        log.i("Validating basket information.")
        sharedBasketViewModel.basket?.let { cart ->
            if (cart.shouldValidate()) {
                launchIO {
                    cartRepository.validate(cart.id, null, cart.isCatering).onFailure(
                        "validate basket",
                        cart.products.isEmpty(),
                    ) { throwable ->
                        val clearBasket = throwable.shouldClearBasket() && !throwable.hasInternetConnectionError()
                        val products = cart.products
                        val restaurantId = cart.restaurantId
                        // A new time is requested only for a non-empty cart when the picker is not
                        // already showing.
                        val chooseAnotherTime = products.isNotEmpty() &&
                            !showPickTimeDialog.value.show &&
                            throwable.chooseAnotherAvailableTimeError()
                        val emptyBasket = cart.products.isEmpty()
                        // The branches are checked in order: rebuild beats a new time, which beats
                        // loading restaurant details for an empty basket. Other errors trigger
                        // none of them.
                        if (clearBasket) {
                            val customFields = cart.customFields
                            val deliveryModeValue = cart.deliveryMode?.value ?: ""
                            // Builds an Order2 carrying the cart's id, restaurant id, delivery
                            // address, custom fields (an empty list when null) and delivery mode
                            // string, with the other fields blank or zero, so recreateBasket can
                            // start a fresh cart from it.
                            recreateBasket(
                                Order2(
                                    cart.id, "", cart.restaurantId, null, 0.0, 0.0,
                                    emptyList<Any>(), emptyList<Any>(), 0.0, 0.0, emptyList<Any>(), 0.0, null,
                                    emptyList(), 0.0, "", emptyList<Any>(), null, cart.deliveryAddress,
                                    if (customFields.isNullOrEmpty()) emptyList() else customFields,
                                    false, 0.0, emptyList<Any>(), "", "", "", "", "", deliveryModeValue,
                                    0.0, null, null,
                                ),
                            )
                        } else if (chooseAnotherTime) {
                            val restaurant = sharedBasketViewModel.restaurant.value
                            // When the restaurant is not loaded yet, it is fetched first so the
                            // picker opens with its details.
                            if (restaurant != null) {
                                updateTimePickerVisibility(true, false, restaurant)
                            } else {
                                launchIO {
                                    sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(
                                        restaurantId,
                                        cart.isCatering,
                                    )
                                    updateTimePickerVisibility(true, false, sharedBasketViewModel.restaurant.value)
                                }
                            }
                        } else if (emptyBasket) {
                            launchIO {
                                sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(
                                    restaurantId,
                                    cart.isCatering,
                                )
                            }
                        }
                    }.onSuccess {
                        // After successful validation the restaurant details are loaded in the
                        // same coroutine.
                        sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(
                            cart.restaurantId,
                            cart.isCatering,
                        )
                    }
                }
            } else {
                launchIO {
                    sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(
                        cart.restaurantId,
                        cart.isCatering,
                    )
                }
            }
        } ?: run {
            if (preferences.basketId.isNotEmpty()) {
                launchIO { sharedBasketViewModel.retrieveCartInformation() }
            }
        }
    }
}

/**
 * A cart is checked with the ordering API when it holds something the API can reject: products or
 * a wanted time.
 */
private fun Cart2.shouldValidate(): Boolean = products.isNotEmpty() || timeWanted != null
