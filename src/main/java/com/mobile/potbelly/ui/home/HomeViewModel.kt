/*
 * Runs the home screen: it merges guest, active, completed and favorite orders into the
 * order-again lists, hides any order that is being tracked, and rebuilds the promotional cards
 * whenever coins, rewards, dashboard items or hero-card state change. Screen actions become
 * one-shot events (navigation, receipt, survey, category redirect) that the UI collects. Nearly
 * all shared state lives in sharedBasketViewModel (cart, menu, recent orders), which this class
 * reads and updates. On each resume, updateAccessibilityConfigurationOnResume starts parallel
 * refreshes, and each refresh clears its own loading flag in a finally block. A suggestion tapped
 * with no basket, or a pending perk, is held until continuePreviousFlow replays it.
 */
package com.mobile.potbelly.ui.home

import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.DashboardConfigItemType as DashboardConfigType
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getProductByChainId
import com.mobile.potbelly.compose.menu.reorder.model.getDefaultImageBasePath
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.progressbar.toOrderStatusCTA
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.menu.categories.toUIModel
import com.mobile.potbelly.ui.menu.toMenuOrderProductUIModel
import com.mobile.potbelly.ui.order.gartatix.DynamicSuggestionsDelegate
import com.mobile.potbelly.ui.order.gartatix.DynamicSuggestionsImpl
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.ui.perk.BasePerksViewModel
import com.mobile.potbelly.ui.perk.SelectedPerksType
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlag
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.braze.BrazeContentCardManager
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import app.types.PageType as DYPageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.order.Order2 as OrderDetails
import org.koin.core.component.inject
import store.GuestPreferencesStore as GuestPreferences
import app.service.api.StorageApi as AuthRepository
import app.service.api.ConfigApi as ConfigurationRepository
import app.service.api.OrderStatusApi as OrderRepository
import app.service.api.RestaurantApi as RestaurantRepository
import app.catalog.Restaurant
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import suggestion.SuggestionLocation
import java.time.LocalDateTime

/**
 * getAllOrders, updateCustomerState, getDynamicSuggestions, addSelectedProduct and the base-class
 * flows such as numCoins are used below but are not defined in this class; they come from the two
 * delegates or from BasePerksViewModel.
 */
class HomeViewModel : BasePerksViewModel(),
    OrderTrackingDelegate by OrderTrackingImpl(),
    DynamicSuggestionsDelegate by DynamicSuggestionsImpl() {

    /**
     * Holds the first available restaurant found by getClosestRestaurant. onViewAllClicked reuses
     * it so it does not have to search again.
     */
    private var closestRestaurant: Restaurant? = null

    /**
     * Holds a suggestion tapped while there was no basket. onSuggestionClicked sets it, and
     * continuePreviousFlow replays it after the basket flow returns.
     */
    private var suggestedProductClicked: MenuProductUIModel? = null

    private val openUrlBrowser: OpenExternalBrowserInterface by inject()

    /**
     * Internal rather than private, so other code in the module (for example the dashboard loader
     * that receives this instance) can reach it.
     */
    internal val configurationRepository: ConfigurationRepository by inject()

    private val authRepository: AuthRepository by inject()

    private val restaurantRepository: RestaurantRepository by inject()

    private val guestPreferences: GuestPreferences by inject()

    private val deviceUtils: DeviceUtils by inject()

    private val orderRepo: OrderRepository by inject()

    internal val brazeContentCardManager: BrazeContentCardManager by inject()

    private val _guestOrderAgain = MutableStateFlow<RecentOrderUIModel?>(null)
    /**
     * Holds the most recent guest order, or null. fetchGuestRecentOrder writes it and also clears
     * it once a finished guest order is too old.
     */
    val guestOrderAgain: StateFlow<RecentOrderUIModel?> = _guestOrderAgain

    /**
     * combine emits only after all four sources have emitted at least once. The result is ordered
     * as guest order, then scheduled or in-progress recent orders, then completed orders, then
     * favorites. No deduplication happens across the four lists.
     */
    val orderAgainList: Flow<List<RecentOrderUIModel>> = combine(
        guestOrderAgain,
        sharedBasketViewModel.recentOrdersUnfiltered.map { orders ->
            orders.filter { OrderStatus.fromValue(it.status).let { status -> status == OrderStatus.SCHEDULED || status == OrderStatus.IN_PROGRESS } }
                .map { it.toHomeUIModel() }
        },
        sharedBasketViewModel.completedOrders.map { orders -> orders.map { it.toHomeUIModel() } },
        sharedBasketViewModel.favoriteOrders.map { orders -> orders.map { it.toHomeUIModel() } }
    ) { guestOrder, recentOrders, completedOrders, favoriteOrders ->
        buildList {
            guestOrder?.let { add(it) }
            addAll(recentOrders)
            addAll(completedOrders)
            addAll(favoriteOrders)
        }
    }

    /**
     * Becomes a StateFlow that starts empty. WhileSubscribed(5_000) keeps the upstream alive for
     * five seconds after the last collector leaves. The collector started in init counts as a
     * subscriber while it runs.
     */
    var ordersToTrack: StateFlow<List<TrackOrder>> = getAllOrders()
        .map { orders -> orders.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Holds the first tracked order, which the order-status drawer shows. It is set in
     * prepareFlybuyOrderInformation and read by onClickOrderStatusDrawerCta.
     */
    private val _orderStatus = MutableStateFlow<TrackOrder?>(null)
    val orderStatus = _orderStatus.asStateFlow()

    /**
     * Becomes true only when a fetched order is IN_PROGRESS and its customer state is not
     * COMPLETED. It is set back to false once pickup is confirmed.
     */
    private val _showOrderStatusDrawer = MutableStateFlow(false)
    val showOrderStatusDrawer = _showOrderStatusDrawer.asStateFlow()

    private val _isCollapsed = MutableStateFlow(false)

    val isCollapsed = _isCollapsed.asStateFlow()

    /**
     * Holds the button the drawer offers for the current tracked order. It falls back to NONE when
     * the order maps to no CTA.
     */
    private val _orderStatusCta = MutableStateFlow(OrderStatusCTA.NONE)
    val orderStatusCta = _orderStatusCta.asStateFlow()

    // Orders that are currently tracked are left out of the "order again" lists
    val filteredOrderAgainList: Flow<List<RecentOrderUIModel>> =
        orderAgainList.combine(ordersToTrack) { orders, trackedOrders ->
            orders.filter { order -> trackedOrders.none { it.partnerIdentifier == order.id } }
        }

    /**
     * Matches on the same key as filteredOrderAgainList, so a guest order that is being tracked
     * gives null here.
     */
    val filteredGuestOrderAgain: Flow<RecentOrderUIModel?> =
        guestOrderAgain.combine(ordersToTrack) { guestOrder, trackedOrders ->
            guestOrder?.takeIf { order -> trackedOrders.none { it.partnerIdentifier == order.id } }
        }

    private val _homeLoadingIndicator = MutableStateFlow(false)
    val homeLoadingIndicator = _homeLoadingIndicator.asStateFlow()

    /**
     * Both this flag and _dialogRecentOrderInformation are set together when a reorder's catering
     * type clashes with the current basket.
     */
    private val _showCateringResetDialog = MutableStateFlow(false)
    val showCateringResetDialog = _showCateringResetDialog.asStateFlow()

    private val _dialogRecentOrderInformation = MutableStateFlow<RecentOrderUIModel?>(null)
    val dialogRecentOrderInformation = _dialogRecentOrderInformation.asStateFlow()

    private val _coinsBalance = MutableStateFlow(0)
    val coinsBalance = _coinsBalance.asStateFlow()

    /**
     * With MAX_NOTIFICATION_PERMISSIONS_REQUEST at 1, the prompt starts visible only when the
     * stored request count is 0. For example, a count of 0 gives true, while a count of 1 gives
     * false.
     */
    private val _showNotificationPermissionDialog =
        MutableStateFlow(preferences.numNotificationPermissionRequested < MAX_NOTIFICATION_PERMISSIONS_REQUEST)
    val showNotificationPermissionDialog = _showNotificationPermissionDialog.asStateFlow()

    private val _showNotificationSystemDialog = MutableStateFlow<Boolean>(true)
    val showNotificationSystemDialog = _showNotificationSystemDialog.asStateFlow()

    private val _showBluetoothSystemDialog = MutableStateFlow<Boolean>(false)
    val showBluetoothSystemDialog = _showBluetoothSystemDialog.asStateFlow()

    /**
     * Both accessibility flags are read once, when the view model is constructed. Nothing in this
     * class reads them again later.
     */
    private val _isAccessibilityEnabled =
        MutableStateFlow<Boolean>(deviceUtils.isDeviceAccessibilityEnabled())
    val isAccessibilityEnabled = _isAccessibilityEnabled.asStateFlow()

    private val _isTalkbackEnabled = MutableStateFlow<Boolean>(deviceUtils.isTalkbackEnabled())
    val isTalkbackEnabled = _isTalkbackEnabled.asStateFlow()

    private val _promotionalCardsList = MutableStateFlow<List<DashboardConfigItemUIModel>>(emptyList())
    val promotionalCardsList = _promotionalCardsList.asStateFlow()

    private val _isLoadingSuggestions = MutableStateFlow(false)
    val isLoadingSuggestions = _isLoadingSuggestions.asStateFlow()

    /**
     * Internal, so module code outside this class can set it. fetchSelectedRestaurantMenu clears
     * it in its finally block.
     */
    internal val _isLoadingContentCards = MutableStateFlow(false)
    val isLoadingContentCards = _isLoadingContentCards.asStateFlow()

    private val _isLoadingOrderAgain = MutableStateFlow(false)
    val isLoadingOrderAgain = _isLoadingOrderAgain.asStateFlow()

    /**
     * One-shot events. The UI reacts to each emission once; none of them replays a state.
     */
    val onJoinPerksScreen = event<Unit>()

    val onReceiptScreen = event<ExperienceSurveyInfo>()

    val onViewAll = event<Boolean>()

    val onAddRecentClicked = event<BuildingYourBag>()

    val onSignInClicked = event<Unit>()

    val orderAsGuest = event<Unit>()

    val ctaUrlClicked = event<String>()

    val experienceSurvey = event<ExperienceSurveyInfo>()

    val categoryListRedirect = event<String>()

    /**
     * Starts at (0.0, 0.0) and stays there until requestCurrentLocation receives a non-null fix.
     * onViewAllClicked passes whatever value it holds at the time to getClosestRestaurant.
     */
    private var currentLocation = MapsLatLng(0.0, 0.0)

    init {
        // Resets the category name to an empty string so that the home screen starts with no menu
        // category selected.
        sharedBasketViewModel.setCategoryName("")
        launchIO {
            // Runs off the main thread because isLoggedIn is called from inside launchIO.
            // isAuthenticated then drives the member-or-guest branches below.
            updateIsAuthenticated(userRepo.isLoggedIn())
        }
        method = "home"
        convertPerksBegin = "expiring rewards home"

        launchIO {
            // The first menu fetch is wrapped by _homeLoadingIndicator.wrapIndicator. The same
            // flow is later passed to onClickAddRewardToBagFromHome.
            _homeLoadingIndicator.wrapIndicator {
                fetchSelectedRestaurantMenu()
            }
        }
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepo.isLoggedIn(),
                "Home",
                PotbellyDYAnalytics.prepareDYPage("Home", DYPageType.HOMEPAGE),
                isCartCatering()
            )
        }

        launchIO {
            // Shows the Bluetooth prompt at start-up only when the Bluetooth prompt has not been
            // asked yet and the notification prompt already has. With a max of 1, counts of
            // Bluetooth 0 and notification 1 show it; counts of 0 and 0 do not.
            if (preferences.numBluetoothPermissionRequested < MAX_NOTIFICATION_PERMISSIONS_REQUEST &&
                preferences.numNotificationPermissionRequested >= MAX_NOTIFICATION_PERMISSIONS_REQUEST
            ) {
                updateBluetoothSystemDialogVisibility(true)
            }
        }

        launchIO {
            // Every new list of tracked orders refreshes the drawer state. Only the first order in
            // each list is used.
            ordersToTrack.collect { orders ->
                prepareFlybuyOrderInformation(orders)
            }
        }

        launchIO {
            // combine waits until all five flows have emitted, then recomputes the cards on every
            // later emission from any of them. The empty collect() only keeps the pipeline
            // running.
            combine(
                numCoins,
                availableRewardsList,
                dashboardConfigItem,
                coinRewardsList,
                isHeroCardsEmpty
            ) { coins, rewards, dashboardItems, coinRewards, heroCardsEmpty ->
                updatePromotionalCardsList(coins, rewards, dashboardItems, coinRewards, heroCardsEmpty)
            }.collect()
        }
    }

    /**
     * Loads the saved guest order by its basket id. A finished order that is old enough is removed
     * from both memory and preferences; any other result replaces _guestOrderAgain.
     */
    private fun fetchGuestRecentOrder(guestBasketId: String, isCatering: Boolean) {
        launchIO {
            try {
                val result = orderRepo.checkStatusByOrderId(guestBasketId, isCatering)
                result.onSuccess {
                    // Finished guest orders are dropped 30 minutes after they are ready
                    if (it.status != OrderStatus.SCHEDULED &&
                        it.status != OrderStatus.IN_PROGRESS &&
                        convertTimeWantedToLocalDateTime(it.readyTime).plusMinutes(30).isBefore(LocalDateTime.now())
                    ) {
                        _guestOrderAgain.value = null
                        guestPreferences.guestBasketId = ""
                        guestPreferences.isCatering = false
                    } else {
                        _guestOrderAgain.value = it.toHomeUIModel()
                    }
                }
                // A failure is logged with an order-fetch error message. The offline retry calls
                // this same method again with the same arguments.
                result.onFailureLogged("ORDER", R.string.order_fetch_error)
                    .onOfflineRetry("HomeViewModelFetchGuestRecentOrder") {
                        fetchGuestRecentOrder(guestBasketId, isCatering)
                    }
            } finally {
                // Runs when the launched block ends, so the order-again spinner stops whether the
                // call succeeded or failed.
                _isLoadingOrderAgain.value = false
            }
        }
    }

    /**
     * On failure the callback still runs, with null instead of throwing, so callers must handle a
     * missing order.
     */
    private fun fetchOrderDetails(
        partnerIdentifier: String,
        isCatering: Boolean,
        onSuccess: (OrderDetails?) -> Unit
    ) {
        launchIO {
            orderRepo.checkStatusByOrderId(partnerIdentifier, isCatering)
                .onSuccess { order ->
                    onSuccess(order)
                }.onFailure {
                    onSuccess(null)
                }
        }
    }

    /**
     * Loads the menu for the cart's vendor and stores it on both sharedBasketViewModel and this
     * view model. The callback runs when the fetch succeeds, or right away when there is no cart.
     * With a vendor id of zero neither happens, and the callback is never invoked.
     */
    private suspend fun fetchSelectedRestaurantMenu(
        onSuccess: () -> Unit = {}
    ) {
        try {
            val cart = sharedBasketViewModel.sharedCart.value
            if (cart == null) {
                onSuccess()
                return
            }
            val restaurantId = cart.vendorId
            // ulongValue() is unsigned, so this check only excludes a vendor id of zero.
            if (restaurantId.ulongValue() > 0u) {
                restaurantRepository.menu(restaurantId.ulongValue(), cart.hasCateringMenu, null).onSuccess {
                    it.menu?.toUIModel()?.also { menu ->
                        sharedBasketViewModel.menu = menu
                        this@HomeViewModel.menu = menu
                        // Falls back to getDefaultImageBasePath when the menu's imagePath is an
                        // empty string.
                        updateBasePath(menu.imagePath.ifEmpty { getDefaultImageBasePath() })
                    }

                    onSuccess()
                }.onOfflineRetry("HomeViewModelFetchSelectedRestaurantMenu") {
                    launchIO {
                        fetchSelectedRestaurantMenu(onSuccess)
                    }
                }
            }
        } finally {
            _isLoadingContentCards.value = false
        }
    }

    /**
     * Picks the first restaurant in the returned order whose isAvailable is true. It always caches
     * that restaurant, but calls navigate only when shouldRedirectToMenu is true.
     */
    private fun getClosestRestaurant(
        currentLocation: MapsLatLng,
        shouldRedirectToMenu: Boolean = false,
        navigate: (Restaurant) -> Unit = {}
    ) {
        launchIO {
            restaurantRepository.restaurantsNearby(
                currentLocation.latitude.toFloat(),
                currentLocation.longitude.toFloat()
            ).onSuccess { restaurants ->
                val restaurant = restaurants.firstOrNull { it.isAvailable }
                if (restaurant != null) {
                    closestRestaurant = restaurant
                    if (shouldRedirectToMenu) {
                        navigate(restaurant)
                    }
                } else if (shouldRedirectToMenu) {
                    navigateMenuWithRecentRestaurant()
                }
            }.onOfflineRetry("HomeViewModelGetClosestRestaurant") {
                getClosestRestaurant(currentLocation, shouldRedirectToMenu, navigate)
            }
        }
    }

    /**
     * Used both for promotion analytics and to decide whether onViewPromotion logs a content-card
     * impression.
     */
    internal fun getContentCarFeatureFlag() = AmplitudeFeatureFlag.isBrazeDynamicContentEnabled()

    internal fun getDashboardConfig() {
        launchIO {
            loadDashboardConfig(this@HomeViewModel)
        }
    }

    /**
     * With no cart, this asks for suggestions with a null restaurant id, isCatering false and a
     * null delivery mode. Errors are only logged at debug level, and the loading flag is cleared
     * in every case.
     */
    private suspend fun getProductSuggestions(sendSuggestionEvents: Boolean) {
        try {
            val cart = sharedBasketViewModel.sharedCart.value
            updateHasCurrentBasket(cart != null)
            val restaurantId = cart?.vendorId?.ulongValue()
            val isCatering = cart?.hasCateringMenu ?: false
            val deliveryMode = cart?.deliveryMode
            val location = SuggestionLocation.HOME.value
            getDynamicSuggestions(
                restaurantId,
                isCatering,
                deliveryMode,
                location,
                sendSuggestionEvents,
                userRepo.isLoggedIn()
            ) { error ->
                log.d(error.toString())
            }
        } finally {
            _isLoadingSuggestions.value = false
        }
    }

    /**
     * Maps each drawer button to a customer-state update and logs the matching analytics event.
     * When orderDetails is null, the products list is empty and no survey is emitted.
     */
    private fun onFlyBuyCTAUpdated(
        ctaStatus: OrderStatusCTA,
        orderDetails: OrderDetails?,
        trackOrder: TrackOrder
    ) {
        val menu = sharedBasketViewModel.menu
        val restaurant = sharedBasketViewModel.restaurant.value
        val products = orderDetails?.products?.map {
            it.toMenuOrderProductUIModel()
        } ?: emptyList()

        // Button-to-state mapping: IM_ON_MY_WAY gives EN_ROUTE, IM_HERE gives WAITING,
        // I_PICKED_UP_MY_ORDER gives COMPLETED, and NONE does nothing.
        when (ctaStatus) {
            OrderStatusCTA.IM_ON_MY_WAY -> {
                PotbellyAnalytics.logTapPickUpStartedButton(
                    restaurant,
                    "/home",
                    "I'm on my way",
                    orderDetails,
                    menu,
                    products
                )
                updateCustomerState(
                    trackOrder.orderId,
                    TrackOrderCustomerState.EN_ROUTE,
                    {}
                )
            }
            OrderStatusCTA.IM_HERE -> {
                PotbellyAnalytics.logTapPickUpArrivedButton(
                    restaurant,
                    "/home",
                    "I'm Here",
                    orderDetails,
                    menu,
                    products
                )
                updateCustomerState(
                    trackOrder.orderId,
                    TrackOrderCustomerState.WAITING,
                    {}
                )
            }
            OrderStatusCTA.I_PICKED_UP_MY_ORDER -> {
                PotbellyAnalytics.logTapPickupCompleteButton(
                    restaurant,
                    orderDetails,
                    menu,
                    products,
                    "Home"
                )
                updateCustomerState(
                    trackOrder.orderId,
                    TrackOrderCustomerState.COMPLETED,
                    {
                        _showOrderStatusDrawer.value = false
                        if (orderDetails != null) {
                            tryEmit(
                                experienceSurvey,
                                ExperienceSurveyInfo(
                                    flybuyId = trackOrder.orderId.toString(),
                                    orderId = orderDetails.oloId,
                                    isCatering = orderDetails.catering
                                )
                            )
                        }
                    }
                )
            }
            OrderStatusCTA.NONE -> {}
        }
    }

    /**
     * Only the first tracked order is used. The method finds the matching order id (for a member,
     * the recent order whose oloId equals partnerIdentifier; for a guest, the saved basket id),
     * then fetches that order to decide whether the drawer should show.
     */
    private fun prepareFlybuyOrderInformation(
        orderList: List<TrackOrder>
    ) {
        val trackOrder = orderList.firstOrNull() ?: return
        _orderStatus.value = trackOrder
        _orderStatusCta.value = trackOrder.toOrderStatusCTA() ?: OrderStatusCTA.NONE
        val (recentOrderId, recentOrderCatering) = if (isAuthenticated.value) {
            if (sharedBasketViewModel.recentOrders.value.isNotEmpty()) {
                val recentOrder = sharedBasketViewModel.recentOrders.value.firstOrNull { recent ->
                    recent.oloId == trackOrder.partnerIdentifier
                }
                recentOrder?.id to (recentOrder?.isCatering ?: false)
            } else {
                // If empty, fetch them
                sharedBasketViewModel.fetchRecentOrders(true) { _ ->
                    sharedBasketViewModel.recentOrders.value.firstOrNull { recent ->
                        recent.oloId == trackOrder.partnerIdentifier
                    }?.let { recent ->
                        fetchOrderDetails(recent.id, recent.isCatering) { order ->
                            _showOrderStatusDrawer.value = order?.status == OrderStatus.IN_PROGRESS &&
                                trackOrder.customerState != TrackOrderCustomerState.COMPLETED
                        }
                    }
                }

                // Returning null here makes the early return below skip the second fetch. The
                // fetchRecentOrders callback above does the lookup and fetch once the recent
                // orders arrive.
                null to false
            }
        } else {
            guestPreferences.guestBasketId to guestPreferences.isCatering
        }

        // For a member whose recent orders contain no match, nothing more happens and the drawer
        // state stays as it was.
        recentOrderId ?: return
        fetchOrderDetails(
            partnerIdentifier = recentOrderId,
            isCatering = recentOrderCatering,
            onSuccess = { order ->
                _showOrderStatusDrawer.value = order?.status == OrderStatus.IN_PROGRESS &&
                    trackOrder.customerState != TrackOrderCustomerState.COMPLETED
            }
        )
    }

    /**
     * Does nothing unless every location permission is granted. Each non-null fix from the flow
     * updates currentLocation and starts a new nearest-restaurant lookup.
     */
    private fun requestCurrentLocation() {
        launchIO {
            if (deviceUtils.allLocationPermissionsGranted()) {
                deviceUtils.getBestLocationOfDeviceAsLatLng().collect { location ->
                    location ?: return@collect
                    currentLocation = location
                    getClosestRestaurant(location)
                }
            }
        }
    }

    /**
     * Written as an expression try/finally. The else Unit keeps both branches typed as Unit, and
     * the finally clears the order-again loading flag for guests as well as members.
     */
    private suspend fun requestRecentAndFavoriteOrders() = try {
        if (userRepo.isLoggedIn()) {
            sharedBasketViewModel.run {
                // The result of consumeRecentOrdersInvalidation() is passed as the first argument
                // to fetchRecentOrders.
                fetchRecentOrders(consumeRecentOrdersInvalidation())
                fetchFavoriteOrders()
            }
        } else Unit
    } finally {
        _isLoadingOrderAgain.value = false
    }

    /**
     * Sends the product name to categoryListRedirect. Callers pass an empty string when the name
     * is null.
     */
    private fun showProductUnavailableAndRedirect(productName: String) {
        tryEmit(categoryListRedirect, productName)
    }

    /**
     * Updates the shared restaurant first, so that the menu opened by onViewAll(true) uses it.
     */
    private fun updateRestaurantInfoAndNavigateMenu(restaurant: Restaurant) {
        sharedBasketViewModel.updateRestaurantIfNecessary(restaurant)
        tryEmit(onViewAll, true)
    }

    /**
     * A pending add-reward-to-bag action wins and returns early. Otherwise a suggestion held in
     * suggestedProductClicked is replayed after 500 ms, and the menu is loaded first if
     * sharedBasketViewModel has none.
     */
    fun continuePreviousFlow() {
        if (selectedPerksType == SelectedPerksType.ADD_REWARDS_TO_BAG) {
            launchMain {
                delay(500)
                onClickAddRewardToBagFromHome(
                    selectedPerksCode,
                    _homeLoadingIndicator,
                    "/home",
                    "Apply"
                )
            }
            return
        }

        if (suggestedProductClicked != null) {
            launchMain {
                delay(500)
                if (sharedBasketViewModel.menu == null) {
                    launchIO {
                        // The replay happens only if this callback runs, that is, after a
                        // successful menu fetch or when there is no cart at all.
                        fetchSelectedRestaurantMenu {
                            suggestedProductClicked?.let { product ->
                                onSuggestionClicked(product, product.isQuickAdd)
                            }
                        }
                    }
                } else {
                    suggestedProductClicked?.let { product ->
                        onSuggestionClicked(
                            product,
                            product.isQuickAdd
                        )
                    }
                }
            }
        }
    }

    fun fetchCoinsBalance() {
        launchIO {
            // A null balance from the repository is shown as 0 coins.
            _coinsBalance.value = authRepository.fetchCoinsBalance() ?: 0
        }
    }

    /**
     * Keeps only rewards whose perksCode matches an item in any coin tier, and copies that item's
     * homeImageUrl onto each kept reward. The result is ordered by tier index, from highest to
     * lowest.
     */
    fun getRewardsListAssociatedWithCoins(
        rewardsList: List<AvailableRewardUIModel>,
        coinsList: List<CoinRewardsListUIModel>
    ): List<AvailableRewardUIModel> {
        val tempList = mutableListOf<AvailableRewardUIModel>()

        for (reward in rewardsList) {
            // find searches across the flattened items of all tiers, so when a code appears in
            // several tiers, the first tier's item supplies the image.
            val tempCoinsList =
                coinsList.flatMap { it.rewardItems }.find { it.code == reward.perksCode }
                    ?.run {
                        reward.copy(
                            imageUrl = this.homeImageUrl
                        )
                    }
            tempCoinsList?.run { tempList.add(this) }
        }

        // Example: rewards A, B and C, with tier 0 holding B and tier 1 holding A. C is dropped, A
        // gets index 1 and B gets index 0, so the result is A then B. sortedByDescending is
        // stable, so rewards with equal indexes keep their input order.
        return tempList.sortedByDescending { reward ->
            coinsList.indexOfFirst { coins -> coins.rewardItems.any { it.code == reward.perksCode } }
        }
    }

    /**
     * Clears both the stored reorder and the dialog flag. onCateringDialogConfirmation clears only
     * the stored reorder.
     */
    fun hideCateringCreateCartDialog() {
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
    }

    /**
     * The reorder analytics event is logged before the catering check, so it is recorded even when
     * the clash dialog appears instead.
     */
    fun onAddRecentClicked(recent: RecentOrderUIModel) {
        val sharedCart = sharedBasketViewModel.basket
        PotbellyAnalytics.logReorderEvent(
            "Order History",
            recent.deliveryMode,
            recent.products,
            recent.subtotal,
            recent.restaurantBrand,
            recent.isCatering
        )

        // Example: with a non-catering basket and a catering reorder, the dialog opens and the
        // reorder waits. With no basket, or with matching types, the reorder goes straight on.
        if (sharedCart != null && recent.isCatering != sharedCart.hasCateringMenu) {
            _dialogRecentOrderInformation.value = recent
            _showCateringResetDialog.value = true
            return
        }
        _dialogRecentOrderInformation.value = null
        val address = recent.address
        // The fourth argument is false here but true in onCateringDialogConfirmation. Missing
        // address fields are sent as empty strings.
        tryEmit(
            onAddRecentClicked,
            BuildingYourBag(
                recent.id,
                recent.vendorId.toString(),
                recent.isFavorite,
                false,
                recent.isCatering,
                "Order it Again - Homepage",
                recent.deliveryMode.value,
                address?.id?.toStringExpanded() ?: "",
                address?.streetAddress ?: "",
                address?.building ?: "",
                address?.city ?: "",
                address?.state ?: "",
                address?.zipCode ?: "",
                address?.phoneNumber ?: "",
                address?.specialInstructions ?: ""
            )
        )
    }

    fun onCTAClicked(
        url: String,
        item: DashboardConfigItemUIModel,
        index: Int
    ) {
        launchIO {
            PotbellyAnalytics.logPromotionClickEvent(item, index, getContentCarFeatureFlag())
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            tryEmit(ctaUrlClicked, url)
            return
        }
        openUrlBrowser.openBrowserUrl(url)
    }

    /**
     * Reached after the user accepts the catering clash dialog. It sends the same bag data as
     * onAddRecentClicked, but with the fourth argument set to true.
     */
    fun onCateringDialogConfirmation(recent: RecentOrderUIModel) {
        _dialogRecentOrderInformation.value = null

        val address = recent.address
        tryEmit(
            onAddRecentClicked,
            BuildingYourBag(
                recent.id,
                recent.vendorId.toString(),
                recent.isFavorite,
                true,
                recent.isCatering,
                "Order it Again - Homepage",
                recent.deliveryMode.value,
                address?.id?.toStringExpanded() ?: "",
                address?.streetAddress ?: "",
                address?.building ?: "",
                address?.city ?: "",
                address?.state ?: "",
                address?.zipCode ?: "",
                address?.phoneNumber ?: "",
                address?.specialInstructions ?: ""
            )
        )
    }

    fun onOrderDetailsClicked(
        id: String,
        oloId: String,
        isCatering: Boolean
    ) {
        PotbellyAnalytics.logOrderDetailsClickEvent("Home")

        // oloId and id go into the orderId and flybuyId fields of ExperienceSurveyInfo, in that
        // order.
        tryEmit(
            onReceiptScreen,
            ExperienceSurveyInfo(
                orderId = oloId,
                flybuyId = id,
                isCatering = isCatering
            )
        )
    }

    fun onCollapseToggle(isCollapsed: Boolean) {
        _isCollapsed.value = isCollapsed
    }

    /**
     * Fetches the order behind the tracked order and then applies the tapped button. For a member
     * with no recent order whose oloId matches, the tap does nothing. A failed fetch still applies
     * the button, with null order details.
     */
    fun onClickOrderStatusDrawerCta(ctaStatus: OrderStatusCTA) {
        val orderStatus = _orderStatus.value ?: return
        if (isAuthenticated.value) {
            sharedBasketViewModel.recentOrders.value.firstOrNull { recent ->
                recent.oloId == orderStatus.partnerIdentifier
            }?.also { recentOrder ->
                fetchOrderDetails(
                    partnerIdentifier = recentOrder.id,
                    isCatering = recentOrder.isCatering,
                    onSuccess = { order ->
                        onFlyBuyCTAUpdated(ctaStatus, order, orderStatus)
                    }
                )
            }
        } else {
            fetchOrderDetails(
                partnerIdentifier = guestPreferences.guestBasketId,
                isCatering = guestPreferences.isCatering,
                onSuccess = { order ->
                    onFlyBuyCTAUpdated(ctaStatus, order, orderStatus)
                }
            )
        }
    }

    fun onJoinPerksClicked() = trigger(onJoinPerksScreen)

    /**
     * Branches are checked in order: a saved restaurant id opens the menu with onViewAll(false);
     * granted location uses the cached or freshly found closest restaurant; otherwise the recent
     * restaurant is used.
     */
    fun onViewAllClicked() {
        when {
            preferences.selectedRestaurantId.isNotEmpty() -> tryEmit(onViewAll, false)
            // check if user can find closest restaurant or redirect to menu page
            deviceUtils.allLocationPermissionsGranted() -> {
                val restaurant = closestRestaurant
                if (restaurant != null) {
                    updateRestaurantInfoAndNavigateMenu(restaurant)
                } else {
                    // currentLocation may still be the initial (0.0, 0.0) if no location fix has
                    // arrived yet.
                    getClosestRestaurant(currentLocation, true) { closest ->
                        updateRestaurantInfoAndNavigateMenu(closest)
                    }
                }
            }
            // no location permission on device, redirect to recent restaurant
            else -> navigateMenuWithRecentRestaurant()
        }
    }

    private fun navigateMenuWithRecentRestaurant() {
        // Opens the menu only after sharedBasketViewModel's recent-restaurant lookup calls back.
        sharedBasketViewModel.fetchRecentRestaurantForOrder {
            tryEmit(onViewAll, true)
        }
    }

    /**
     * Remembers the product before anything else, so that with no basket the location handoff can
     * run and continuePreviousFlow can replay the tap. The product is forgotten once a basket
     * exists.
     */
    fun onSuggestionClicked(product: MenuProductUIModel, isQuickAdd: Boolean) {
        suggestedProductClicked = product

        if (sharedBasketViewModel.basket == null) {
            trigger(locationHandoff)
            return
        }
        suggestedProductClicked = null

        val menu = sharedBasketViewModel.menu
        // With no menu loaded, the product is added without the availability checks below.
        if (menu == null) {
            addSelectedProduct(product, isQuickAdd)
            return
        }
        if (!menu.containsProduct(product.chainProductId?.toStringExpanded())) {
            showProductUnavailableAndRedirect(product.name ?: "")
            return
        }
        // The menu's own copy of the product is preferred, with the clicked one as fallback.
        // Either way, the clicked slotId is kept on the product that is added.
        val productByChainId = menu.getProductByChainId(product.chainProductId) ?: product
        productByChainId.slotId = product.slotId
        val handoffMode = sharedBasketViewModel.sharedCart.value?.deliveryMode?.value
        // Evaluated as (mode known and blocked) or not available now. With no delivery mode in the
        // cart, only the time check applies.
        if (handoffMode != null && productByChainId.unavailableHandoffModes.contains(handoffMode) ||
            !productByChainId.isAvailableNow()
        ) {
            showProductUnavailableAndRedirect(product.name ?: "")
            return
        }
        addSelectedProduct(productByChainId, isQuickAdd)
    }

    fun onOrderAsGuestClicked() {
        launchIO {
            PotbellyAnalytics.logOrderAsGuest(isCartCatering())
        }

        trigger(orderAsGuest)
    }

    fun onPerksCTAClicked(item: DashboardConfigItemUIModel, index: Int) {
        launchIO {
            PotbellyAnalytics.logPromotionClickEvent(item, index, getContentCarFeatureFlag())
        }
        onClickAddRewardToBagFromHome(item.perksCode ?: "", _homeLoadingIndicator, "/home", "Apply")
    }

    fun onSignInClicked() = trigger(onSignInClicked)

    /**
     * Only the Bluetooth type is recorded. Setting the count to 1 meets
     * MAX_NOTIFICATION_PERMISSIONS_REQUEST, so the start-up Bluetooth check in init stops firing.
     */
    fun onMarkCurrentSessionPermissionRequested(type: DialogsPermissionType) {
        if (type == DialogsPermissionType.BLUETOOTH) {
            preferences.numBluetoothPermissionRequested = 1
        }
    }

    /**
     * Once the notification prompt has been handled, the Bluetooth prompt is shown next.
     */
    fun onMarkCurrentSessionLocationPermissionRequested(type: DialogsPermissionType) {
        if (type == DialogsPermissionType.NOTIFICATION) {
            updateBluetoothSystemDialogVisibility(true)
        }
    }

    fun onNotificationPermissionUpdated() {
        onUpdateNotificationPermissionDialogVisibility(false)
    }

    /**
     * The notification request count is set to 1 whatever isVisible is, and the Bluetooth prompt
     * is queued in both cases.
     */
    fun onUpdateNotificationPermissionDialogVisibility(isVisible: Boolean) {
        log.d("${showNotificationPermissionDialog.value}")
        _showNotificationPermissionDialog.value = isVisible
        preferences.numNotificationPermissionRequested = 1
        updateBluetoothSystemDialogVisibility(true)
    }

    /**
     * The view is always logged. A content-card impression is recorded only when the
     * dynamic-content flag is on and the item has a slug.
     */
    fun onViewPromotion(item: DashboardConfigItemUIModel, index: Int) {
        PotbellyAnalytics.logViewPromotionEvent(item, index, getContentCarFeatureFlag())
        if (getContentCarFeatureFlag()) {
            item.slug?.let { slug ->
                brazeContentCardManager.logCardImpression(slug)
            }
        }
    }

    fun updateBluetoothSystemDialogVisibility(isVisible: Boolean) {
        _showBluetoothSystemDialog.value = isVisible
    }

    /**
     * Both notification flags follow isVisible. Hiding them chains into the Bluetooth prompt, but
     * showing them leaves it alone.
     */
    fun updateNotificationSystemDialogVisibility(isVisible: Boolean) {
        _showNotificationSystemDialog.value = isVisible
        _showNotificationPermissionDialog.value = isVisible
        if (!isVisible) {
            updateBluetoothSystemDialogVisibility(true)
        }
    }

    /**
     * Computed off the main thread. Null rewards, coin tiers or dashboard items count as empty
     * lists (a guest's, or a member's before her wallet is read). The hero banner is removed when
     * there are no hero cards.
     */
    suspend fun updatePromotionalCardsList(
        coinsBalance: Int,
        rewardsList: List<AvailableRewardUIModel>?,
        promotionalList: List<DashboardConfigItemUIModel>?,
        coinsList: List<CoinRewardsListUIModel>?,
        isHeroCardsEmpty: Boolean = false
    ) {
        // buildPromoList runs on Dispatchers.Default. The StateFlow is assigned only after the
        // list is complete, so collectors never see a partial list.
        val promoList = withContext(Dispatchers.Default) {
            val dashListToBuild = buildPromoList(
                isHeroCardsEmpty,
                promotionalList.orEmpty(),
                rewardsList.orEmpty(),
                coinsList.orEmpty(),
                coinsBalance
            )

            // The hero banner is removed here, after building, whenever the hero-card state says
            // there are none.
            if (isHeroCardsEmpty) dashListToBuild.filter { it.itemType != DashboardConfigType.PROMOTIONAL_HERO_BANNER }
            else dashListToBuild
        }
        _promotionalCardsList.value = promoList
    }

    /**
     * Refreshes most of the home screen on resume: authentication, wallet and rewards, menu,
     * suggestions, orders, guest order, location and dashboard. It does not re-read the
     * accessibility or TalkBack flags.
     */
    fun updateAccessibilityConfigurationOnResume(sendSuggestionEvents: Boolean = false) {
        sharedBasketViewModel.updateInCartRewardsFromCart(false)

        // The loading flags are raised synchronously before any work is launched. The matching
        // finally blocks in fetchSelectedRestaurantMenu, requestRecentAndFavoriteOrders,
        // fetchGuestRecentOrder and getProductSuggestions lower them again.
        _isLoadingContentCards.value = true
        _isLoadingOrderAgain.value = true
        // Suggestions are fetched, and their spinner raised, only when sendSuggestionEvents is
        // true.
        if (sendSuggestionEvents) _isLoadingSuggestions.value = true

        launchIO {
            updateIsAuthenticated(userRepo.isLoggedIn())
        }
        // A member's wallet and the coin tiers: her rewards take the expiring-rewards slot.
        launchIO {
            val paytronixCard = authRepository.fetchPaytronixCard()
            // Rewards and sale configuration are requested only when the fetched card value is not
            // empty.
            if (paytronixCard.isNotEmpty()) {
                fetchRewards(paytronixCard)
                fetchSaleConfig(paytronixCard)
            }
        }
        launchIO {
            fetchSelectedRestaurantMenu()
        }
        if (sendSuggestionEvents) {
            launchIO {
                getProductSuggestions(sendSuggestionEvents)
            }
        }
        launchIO {
            requestRecentAndFavoriteOrders()
        }
        launchIO {
            // Only when a guest basket id is saved. fetchGuestRecentOrder then clears
            // _isLoadingOrderAgain itself.
            if (guestPreferences.guestBasketId.isNotEmpty()) {
                fetchGuestRecentOrder(
                    guestBasketId = guestPreferences.guestBasketId,
                    isCatering = guestPreferences.isCatering
                )
            }
        }
        launchIO {
            // The location request starts 500 ms after resume, in its own nested launch.
            delay(500)
            launchIO {
                requestCurrentLocation()
            }
        }
        launchIO {
            // Reapplies the image base path from a menu that is already loaded, falling back to
            // the default when imagePath is empty.
            if (sharedBasketViewModel.menu != null) {
                val imagePath = sharedBasketViewModel.menu?.imagePath ?: ""
                updateBasePath(imagePath.ifEmpty { getDefaultImageBasePath() })
            }
        }
        launchIO {
            getDashboardConfig()
        }
    }

    companion object {
        /**
         * Shared cap for both the notification and Bluetooth request counters. With a value of 1,
         * each prompt is counted as asked after a single request.
         */
        const val MAX_NOTIFICATION_PERMISSIONS_REQUEST = 1
    }
}
