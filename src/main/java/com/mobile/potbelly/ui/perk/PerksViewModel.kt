package com.mobile.potbelly.ui.perk

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import app.service.api.CartApi
import app.service.api.SaleApi
import com.mobile.potbelly.compose.perk.PerksTab
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.utils.analytics.AnalyticsModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import app.sale.CalculatePrice

class PerksViewModel(val savedStateHandle: SavedStateHandle) : BasePerksViewModel() {

    val rewardsRepo: SaleApi by inject()
    val cartRepository: CartApi by inject()

    val previousScreen = event()
    val joinPerks = event()
    val signIn = event()
    val requestAccessibilityFocus = event()

    /**
     * Must stay declared above _selectedTabIndex. Property initializers run in order, so
     * determineInitialTab() would otherwise read a null route and always open REWARDS.
     */
    private val deeplinkRoute: String? = savedStateHandle.getOrDefault(ARG_DEEPLINK_ROUTE, null)

    private val _selectedTabIndex = MutableStateFlow(determineInitialTab())
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    @VisibleForTesting
    val _calculatePrice = MutableStateFlow<CalculatePrice?>(null)
    val calculatePrice = _calculatePrice.asStateFlow()

    @VisibleForTesting
    val _qualifyingRewardsLoading = MutableStateFlow(false)
    val qualifyingRewardsLoading = _qualifyingRewardsLoading.asStateFlow()

    @VisibleForTesting
    val _isPullFetchingOffer = MutableStateFlow(false)
    val isPullFetchingOffer = _isPullFetchingOffer.asStateFlow()

    private fun determineInitialTab(): PerksTab {
        // Matching ignores case, so "Offers" and "OFFERS" both open OFFERS. A null or unknown
        // route falls back to REWARDS.
        return when (deeplinkRoute?.lowercase()) {
            ROUTE_OFFERS -> PerksTab.OFFERS
            ROUTE_STATUS -> PerksTab.STATUS
            else -> PerksTab.REWARDS
        }
    }

    init {
        // Observe shared cart changes
        launchIO {
            // Every shared-cart emission reruns the full resume refresh, including all
            // validateRewards calls.
            sharedBasketViewModel.sharedCart.collect {
                updateOnResume()
            }
        }

        // Log the perks benefits view for signed-out users
        launchIO {
            if (!userRepo.isLoggedIn()) {
                PotbellyAnalytics.logViewPerksBenefitsEvent()
            }
        }

        // Update authentication status and log analytics
        launchIO {
            updateIsAuthenticated(userRepo.isLoggedIn())
            PotbellyAnalytics.logScreenTrackEvent(
                isPotbellyAuth = userRepo.isLoggedIn(),
                screenName = "Perks",
                PotbellyDYAnalytics.prepareDYPage("Perks"),
                isCateringCart = isCartCatering(),
            )
        }

        // Handle deep link navigation if a route is present
        launchIO {
            handleDeeplinkNavigation()
        }
    }

    private fun handleDeeplinkNavigation() {
        deeplinkRoute?.let { route ->
            launchMain {
                // The 500 ms wait comes before offersRewardsList is read for analytics and before
                // focus is requested. It suspends on the main dispatcher without blocking it.
                delay(500L)
                logDeeplinkAnalytics(route)
                trigger(requestAccessibilityFocus)
                log.d("Deeplink accessed for route: $route, requesting accessibility focus.")
            }
        }
    }

    private fun logDeeplinkAnalytics(route: String) {
        when (route.lowercase()) {
            ROUTE_OFFERS -> PotbellyAnalytics.logPerksViewPromotionEvent(offersRewardsList.value)
            // Any other route logs nothing.
            ROUTE_STATUS -> PotbellyAnalytics.logViewPerksBenefitsEvent()
        }
    }

    fun continuePreviousFlow() {
        launchMain {
            // Replays the action that was pending before the user left, using the stored
            // selectedPerksType.
            delay(500L)
            when (selectedPerksType) {
                SelectedPerksType.ADD_REWARDS_TO_BAG -> {
                    onClickAddRewardToBagFromHome(
                        selectedPerksCode = selectedPerksCode,
                        mutableLoadingIndicator = mutableLoadingIndicator,
                        analyticsScreenName = "/perks",
                        analyticsDestinationName = "Apply",
                    )
                }
                SelectedPerksType.OFFER -> {
                    (selectedOffer.value)?.let {
                        onClickApplyNowOffer(it)
                    }
                }

                else -> {}
            }
        }
    }

    fun fetchPerksInformation(
        isFromRefreshScreen: Boolean = false,
        isPull: Boolean = false,
    ) {
        launchIO {
            val rewards = rewardsRepo.validateRewards(
                userRepo.getPTXCard(),
                offerCode = null,
                isCart = false,
            )

            // mutablePerksLoading is also written by fetchPerksOffers and onClickUseCoins, so
            // whichever result lands last decides the shown state.
            mutablePerksLoading.value = rewards.isLoading()

            // Only a pull refresh drives the pull indicator. Other callers leave it untouched.
            if (isPull) {
                _isPullFetchingOffer.value = rewards.isLoading()
            }

            if (rewards.isSuccess()) {
                updateCardInformationExpiringPoints(rewards.getOrNull())
                updateFreeDrinkCount(rewards.getOrNull())
                updateRewardsEarned(rewards.getOrNull())
            }

            if (isFromRefreshScreen) {
                refreshRedeemedRewards()
            }
        }
    }

    fun dismissOrderNowBottomSheet() {
        logSavePerksForLaterEvent()
        updateShowOrderNowBottomSheet(false)
        updateSelectedAvailableReward(null)
    }

    fun dismissRedeemInShopBottomSheet() {
        logSavePerksForLaterEvent()
        updateShowOfferRedeemInShopBottomSheet(false)
        updateSelectedAvailableReward(null)
    }

    fun retrieveUpdatedCartInfo() {
        // Without an auth token nothing is launched, and _calculatePrice keeps its last value.
        if (preferences.authToken.isEmpty()) return
        launchIO {
            launchIO {
                val rewards = rewardsRepo.validateRewards(userRepo.getPTXCard(), isCart = true)
                if (rewards.isSuccess()) {
                    sharedBasketViewModel.updateInCartRewardsFromCart(true)

                    calculateCalculatePriceOrder(rewards.getOrThrow())?.let { calculateOrder ->
                        if (calculateOrder.countItems > 0) {
                            _calculatePrice.value =
                                CalculatePrice(user = authTokenRepo.fetchPaytronixCard(), order = calculateOrder)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without selling when the reward code is null or empty, no price has been calculated,
     * or the card is null or empty. The sale runs in a launched coroutine, so this returns before
     * the result is known.
     */
    suspend fun executeSale(showCongratsDialog: Boolean) {
        val rewardCode = coinRewardCodeBeingRedeemed.value
        val amount = _calculatePrice.value?.order?.getTotalPrice()

        if (!rewardCode.isNullOrEmpty() && amount != null) {
            // orEmpty() makes a null card behave like an empty one, so both skip the sale.
            authTokenRepo.fetchPaytronixCard().orEmpty().ifNotEmpty { paytronixCard ->

                launchIO {
                    val result = rewardsRepo.initiateSale(
                        ptxCard = paytronixCard,
                        amount = amount,
                        externalId = rewardCode,
                        rewardsPayload = null,
                    )
                    if (result.isSuccess()) {
                        onSaleSuccess(paytronixCard, rewardCode)
                        updateRedeemLocalCoin(showError = false)
                        updateCongratsDialogState(showCongratsDialog = showCongratsDialog)
                        // A successful sale changes the cart's rewards, so pricing is fetched
                        // again.
                        retrieveUpdatedCartInfo()
                    } else {
                        updateRedeemLocalCoin(showError = true)
                    }
                }
            }
        }
    }

    fun onClickRedeemInShop() {
        launchIO {
            // Set before validation starts so the indicator shows at once. The result's loading
            // state then replaces it.
            mutableRedeemLocalCoinLoading.value = true
            launchIO {
                val rewards = rewardsRepo.validateRewards(offerCode = userRepo.getBarcodePresentation(), isCart = false)
                mutableRedeemLocalCoinLoading.value = rewards.isLoading()
            }
        }
    }

    fun onClickJoinPerks() {
        trigger(joinPerks)
    }

    fun onClickOrderNowOffer() {
        updateShowOrderNowBottomSheet(true)
        updateSelectedAvailableReward(null)
    }

    fun onClickRedeemInShopClick(offerName: String) {
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isPotbellyAuth = userRepo.isLoggedIn(),
                screenName = "Offer Scan",
                PotbellyDYAnalytics.prepareDYPage("Offer Scan"),
                isCateringCart = isCartCatering(),
            )
        }

        PotbellyAnalytics.logConvertOfferScanInShopEvent(offerName)
        PotbellyAnalytics.logOfferScanInShopEvent(offerName = offerName)

        updateShowOfferRedeemInShopBottomSheet(true)
    }

    fun onClickSignIn() {
        trigger(signIn)
    }

    fun onClickUseCoins(code: String) {
        launchIO {
            mutableLoadingIndicatorCode.value = code

            mutablePerksLoading.value = true

            launchIO {
                val rewards = rewardsRepo.validateRewards(offerCode = userRepo.getCouponScanPresentation(), isCart = false)
                mutablePerksLoading.value = rewards.isLoading()

                if (rewards.isSuccess()) {
                    updateRewardCode(code)
                }
            }
        }
    }

    fun onTabSelected(index: Int) {
        _selectedTabIndex.value = PerksTab.entries.getOrNull(index) ?: PerksTab.REWARDS

        PotbellyAnalytics.logTopNavClickEvent(AnalyticsModel.ScreenNames.PERKS_TABS[index])

        // Reads the stored tab, so an out-of-range index is treated as REWARDS here.
        if (selectedTabIndex.value == PerksTab.STATUS) {
            PotbellyAnalytics.logViewPerksBenefitsEvent()
        } else if (selectedTabIndex.value == PerksTab.OFFERS) {
            PotbellyAnalytics.logPerksViewPromotionEvent(offersRewardsList.value)
        }
    }

    fun updateOnResume() {
        sharedBasketViewModel.updateInCartRewardsFromCart(false)
        retrieveUpdatedCartInfo()

        launchIO {
            val isPotbellyAuth = userRepo.isLoggedIn()

            // Written only when the login state differs, so observers see no repeated identical
            // value.
            if (isAuthenticated.value != isPotbellyAuth) {
                updateIsAuthenticated(isPotbellyAuth)
            }

            if (isPotbellyAuth) {
                launchIO {
                    fetchPerksInformation()
                }
                launchIO {
                    fetchPerksOffers(userRepo.getPTXCard())
                }
                launchIO {
                    launchIO {
                        val rewards = rewardsRepo.validateRewards(userRepo.getPTXCard(), offerCode = null, isCart = true)

                        if (rewards.isLoading()) {
                            _qualifyingRewardsLoading.value = rewards.isLoading()
                        }

                        if (rewards.isSuccess()) {
                            _qualifyingRewardsLoading.value = rewards.isLoading()
                            updateQualifyingRewards(rewards.getOrThrow().qualifyingRewards)
                        }
                    }
                }
            }
        }
    }

    /**
     * isFromRefreshScreen defaults to true here but to false in fetchPerksInformation. The plain
     * calls from updateOnResume therefore refresh redeemed rewards through this path only.
     */
    fun fetchPerksOffers(paytronixCard: String, shouldTriggerEvent: Boolean = true, isFromRefreshScreen: Boolean = true) {
        launchIO {
            val rewards = rewardsRepo.validateRewards(paytronixCard, offerCode = null, isCart = false)

            mutablePerksLoading.value = rewards.isLoading()

            if (rewards.isSuccess()) {
                updateOffers(rewards)
                if (shouldTriggerEvent) {
                    PotbellyAnalytics.logPerksViewPromotionEvent(offersRewardsList.value)
                }
            }
            if (isFromRefreshScreen) {
                refreshRedeemedRewards()
            }
        }
    }

    fun applyPerkAndValidate(paytronixCard: String, perksCode: String) {
        launchIO {
            val redeem = rewardsRepo.validateRewards(paytronixCard, offerCode = perksCode, isCart = true)
            // A failed validation still stores a non-null CalculatePrice with a null order.
            // executeSale then finds no amount and does nothing.
            _calculatePrice.value = CalculatePrice(order = redeem.getOrNull()?.order)
        }
    }

    companion object {
        /**
         * Key read from savedStateHandle. The value is compared case-insensitively against
         * ROUTE_STATUS and ROUTE_OFFERS.
         */
        const val ARG_DEEPLINK_ROUTE = "route"
        const val ARG_CONTINUE_PREVIOUS_FLOW = "argContinuePreviousFlow"
        private const val ROUTE_STATUS = "status"
        private const val ROUTE_OFFERS = "offers"
    }
}
