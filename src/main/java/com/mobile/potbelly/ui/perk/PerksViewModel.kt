/*
 * Holds the perks screen's state as StateFlows (sheets, dialogs, loading and error flags,
 * selections) and turns the screen's clicks into repository calls and one-shot events. init starts
 * coroutines that re-run updateOnResume on every shared cart emission, log entry analytics and
 * handle a deeplink route; updateOnResume in turn refreshes the card's wallet, tier, perks and
 * offers when the user is logged in. A coin purchase takes several calls in order: onClickUseCoins
 * records the reward code, applyPerkAndValidate stores the calculated price, and executeSale needs
 * both to run the sale. After a sale, onSaleSuccess reloads the wallet, store and offers and
 * stores the new coin balance.
 */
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
import com.mobile.potbelly.utils.perks.getCurrentPointsBalance
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import app.sale.CalculatePrice
import app.checkout2.Coupon
import app.model.PerksSaleConfig
import com.mobile.potbelly.ui.PerksProductSelection
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel

/**
 * Reads the deeplink route from savedStateHandle; everything else comes from BasePerksViewModel
 * and the Koin-injected repositories.
 */
class PerksViewModel(val savedStateHandle: SavedStateHandle) : BasePerksViewModel() {

    /**
     * Used below for the coin reward's price calculation (applyPerkAndValidate) and for the sale
     * itself (executeSale).
     */
    val rewardsRepo: SaleApi by inject()
    val cartRepository: CartApi by inject()

    /**
     * One-shot events for the screen: joinPerks and signIn are fired by their click methods,
     * requestAccessibilityFocus after a deeplink.
     */
    val previousScreen = event()
    val joinPerks = event()
    val signIn = event()
    val requestAccessibilityFocus = event()

    /**
     * Null when the screen was opened without a route; it is compared in lowercase, so "Offers"
     * and "offers" match alike.
     */
    private val deeplinkRoute: String? = savedStateHandle.getOrDefault(ARG_DEEPLINK_ROUTE, null)

    /**
     * Must come after deeplinkRoute: determineInitialTab reads it during initialization, and a
     * field declared later would still be null then.
     */
    private val _selectedTabIndex = MutableStateFlow(determineInitialTab())
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    /**
     * Written by applyPerkAndValidate; its order's totalPrice is the amount executeSale sends, and
     * a null here stops the sale.
     */
    @VisibleForTesting
    val _calculatePrice = MutableStateFlow<CalculatePrice?>(null)
    val calculatePrice = _calculatePrice.asStateFlow()

    @VisibleForTesting
    val _qualifyingRewardsLoading = MutableStateFlow(false)
    val qualifyingRewardsLoading = _qualifyingRewardsLoading.asStateFlow()

    @VisibleForTesting
    val _isPullFetchingOffer = MutableStateFlow(false)
    val isPullFetchingOffer = _isPullFetchingOffer.asStateFlow()

    // The perks screen's own state, read and written by the calls below and the screen. Declared
    // above init: the coroutines init starts read it.
    val mutableLoadingIndicator = MutableStateFlow(false)
    /**
     * The code of the coin reward whose button shows progress; set by onClickUseCoins and cleared
     * when the redemption ends.
     */
    val mutableLoadingIndicatorCode = MutableStateFlow<String?>(null)
    /**
     * Cleared once fetchPerksOffersBlock returns in fetchPerksOffers.
     */
    val mutablePerksLoading = MutableStateFlow(false)

    /**
     * The reward code executeSale buys; null or empty means no sale runs.
     */
    private val _coinRewardCodeBeingRedeemed = MutableStateFlow<String?>(null)
    val coinRewardCodeBeingRedeemed = _coinRewardCodeBeingRedeemed.asStateFlow()

    /**
     * Set by onClickApplyNowOffer and onClickOfferCta; continuePreviousFlow applies it again for
     * an OFFER flow.
     */
    private val _selectedOffer = MutableStateFlow<LoyaltyCardData?>(null)
    val selectedOffer = _selectedOffer.asStateFlow()

    private val _selectedAvailableReward = MutableStateFlow<AvailableRewardUIModel?>(null)
    val selectedAvailableReward = _selectedAvailableReward.asStateFlow()

    private val _showOrderNowBottomSheet = MutableStateFlow(false)
    val showOrderNowBottomSheet = _showOrderNowBottomSheet.asStateFlow()

    private val _showOfferRedeemInShopBottomSheet = MutableStateFlow(false)
    val showOfferRedeemInShopBottomSheet = _showOfferRedeemInShopBottomSheet.asStateFlow()

    private val _showCongratsDialog = MutableStateFlow(false)
    val showCongratsDialog = _showCongratsDialog.asStateFlow()

    private val _redeemLocalCoinError = MutableStateFlow(false)
    val redeemLocalCoinError = _redeemLocalCoinError.asStateFlow()

    private val _errorFetchingPerks = MutableStateFlow(false)
    val errorFetchingPerks = _errorFetchingPerks.asStateFlow()

    fun updateRewardCode(code: String?) {
        _coinRewardCodeBeingRedeemed.value = code
    }

    fun updateErrorFetchingPerks(error: Boolean) {
        _errorFetchingPerks.value = error
    }

    fun updateSelectedAvailableReward(reward: AvailableRewardUIModel?) {
        _selectedAvailableReward.value = reward
    }

    fun updateShowOrderNowBottomSheet(show: Boolean) {
        _showOrderNowBottomSheet.value = show
    }

    fun updateShowOfferRedeemInShopBottomSheet(show: Boolean) {
        _showOfferRedeemInShopBottomSheet.value = show
    }

    fun updateCongratsDialogState(showCongratsDialog: Boolean) {
        _showCongratsDialog.value = showCongratsDialog
    }

    /** Ends a coin redemption: the code is no longer being redeemed, and a failure is shown. */
    fun updateRedeemLocalCoin(showError: Boolean) {
        _redeemLocalCoinError.value = showError
        // Cleared on success as well as on failure, so a later executeSale finds no code and does
        // nothing until a new one is chosen.
        _coinRewardCodeBeingRedeemed.value = null
        mutableLoadingIndicatorCode.value = null
    }

    /**
     * A sold reward lands in the card's wallet: the cached loyalty answers are dropped, the card's
     * rewards read again, and the coins the sale left (the sale config's balance) stored where
     * Home and Perks read them.
     */
    fun onSaleSuccess(paytronixCard: String, rewardCode: String) {
        log.d("Reward $rewardCode bought with coins")
        launchIO {
            userRepo.invalidateLoyaltyCache()
            fetchPaytronixInformation()
            // The balance is stored only on success; a failed read leaves the stored coins as they
            // were.
            userRepo.getSaleConfig(paytronixCard, SALE_CONFIG_TRANSACTION_LIMIT).onSuccess {
                authTokenRepo.storeCoinsBalance(it.getCurrentPointsBalance())
            }
            updateIsAuthenticated(true)
            // Runs after the reads above in this coroutine, but fetchPerksOffers starts its own
            // coroutine, so onSaleSuccess's work may end before the offers do.
            fetchPerksOffers(paytronixCard, shouldTriggerEvent = false, isFromRefreshScreen = false)
        }
    }

    /**
     * Written only by setCoinsTierInformation.
     */
    private val _currentTierLevelName = MutableStateFlow("")
    val currentTierLevelName = _currentTierLevelName.asStateFlow()

    /** The card's wallet (the rewards it holds) and the rewards store its coins can buy. */
    suspend fun fetchPaytronixInformation() {
        val paytronixCard = authTokenRepo.fetchPaytronixCard()
        // A blank card ends here before any flag changes, so _paytronixCard and both loading
        // indicators keep their values.
        if (paytronixCard.isEmpty()) return
        _paytronixCard.value = paytronixCard
        // The spinner shows only on the first load, while the list is still null; a refresh keeps
        // the old list on screen instead.
        _availableRewardsListLoadingIndicator.value = availableRewardsList.value == null
        _salesConfigLoadingIndicator.value = coinRewardsList.value == null
        // Only a failure writes the flag here; a later success does not clear it.
        fetchRewards(paytronixCard).onFailure("perks wallet") {
            updateErrorFetchingPerks(true)
        }
        // Runs after the wallet call ends; its error flag is written on success and on failure
        // alike.
        fetchSaleConfig(paytronixCard).onSuccess {
            _errorFetchingSalesConfig.value = false
        }.onFailure("perks sale config") { _errorFetchingSalesConfig.value = true }
        // Both indicators drop only after both calls have returned, whatever their results.
        _availableRewardsListLoadingIndicator.value = false
        _salesConfigLoadingIndicator.value = false
    }

    fun setCoinsTierInformation() {
        // Empty when the sale config, its program or its tier label is null.
        _currentTierLevelName.value = saleConfig.value?.program?.tierLabel.orEmpty()
    }

    fun logSavePerksForLaterEvent() {
        // Nothing is logged when no wallet reward is selected.
        selectedAvailableReward.value?.let { PotbellyAnalytics.logSavePerksForLaterEvent(it.label, 0) }
    }

    fun onClickApplyNowOffer(offer: LoyaltyCardData) {
        // Stored first so continuePreviousFlow's OFFER branch can apply the same offer again; a
        // null perks code is sent as an empty one.
        _selectedOffer.value = offer
        onClickAddRewardToBagFromHome(
            selectedPerksCode = offer.perksCode.orEmpty(),
            mutableLoadingIndicator = mutableLoadingIndicator,
            analyticsScreenName = "/perks",
            analyticsDestinationName = "Apply",
        )
    }

    // What the perks screen reads and calls (PerksStateConverter, PerksComposable): its loading
    // flags, the coin and reward sheets, the card shown for scanning and the guidance analytics.
    // Declared above init, whose coroutines write it.
    val loadingIndicator = mutableLoadingIndicator.asStateFlow()

    /**
     * Set only by onFetchPaytronixInfoCall.
     */
    private val _isPullFetchingRewards = MutableStateFlow(false)
    val isPullFetchingRewards = _isPullFetchingRewards.asStateFlow()

    private val _availableRewardsListLoadingIndicator = MutableStateFlow(false)
    val availableRewardsListLoadingIndicator = _availableRewardsListLoadingIndicator.asStateFlow()

    private val _salesConfigLoadingIndicator = MutableStateFlow(false)
    val salesConfigLoadingIndicator = _salesConfigLoadingIndicator.asStateFlow()

    private val _errorFetchingSalesConfig = MutableStateFlow(false)
    val errorFetchingSalesConfig = _errorFetchingSalesConfig.asStateFlow()

    /**
     * Only fetchPaytronixInformation writes it, and only with a non-blank card.
     */
    private val _paytronixCard = MutableStateFlow("")
    val paytronixCard = _paytronixCard.asStateFlow()

    private val _selectedCoinRewardsItem = MutableStateFlow<CoinRewardsItemUIModel?>(null)
    val selectedCoinRewardsItem = _selectedCoinRewardsItem.asStateFlow()

    private val _showLockedRewardText = MutableStateFlow(false)
    val showLockedRewardText = _showLockedRewardText.asStateFlow()

    /**
     * One flag serves both the coin reward sheet and the wallet reward sheet; the selection
     * methods decide which reward it shows.
     */
    private val _showBottomSheet = MutableStateFlow(false)
    val showBottomSheet = _showBottomSheet.asStateFlow()

    private val _showRedeemInShopBottomSheet = MutableStateFlow(false)
    val showRedeemInShopBottomSheet = _showRedeemInShopBottomSheet.asStateFlow()

    private val _showRewardsStoreBottomSheet = MutableStateFlow(false)
    val showRewardsStoreBottomSheet = _showRewardsStoreBottomSheet.asStateFlow()

    private val _activePromoName = MutableStateFlow<String?>(null)
    val activePromoName = _activePromoName.asStateFlow()

    private val _showSomethingWentWrong = MutableStateFlow(false)
    val showSomethingWentWrong = _showSomethingWentWrong.asStateFlow()

    fun updateSomethingWentWrong(show: Boolean) {
        _showSomethingWentWrong.value = show
    }

    /** The card, its wallet and the store, read again; [isPull] drives the pull indicator. */
    fun onFetchPaytronixInfoCall(isPull: Boolean) {
        launchIO {
            // Reset after the fetch even when it returns early on a blank card, so the pull
            // indicator never stays on.
            _isPullFetchingRewards.value = isPull
            fetchPaytronixInformation()
            _isPullFetchingRewards.value = false
        }
    }

    /** Selects one coin reward of the store (and no other) and opens its sheet. */
    fun onClickSelectCoinReward(item: CoinRewardsItemUIModel) {
        // Each store item's flag becomes whether it equals the chosen one, which also clears any
        // earlier selection.
        coinRewardsList.value.orEmpty().flatMap { it.rewardItems }.forEach { it.isSelected.value = it == item }
        // Set again directly, since the chosen item may be missing from the list (a null list
        // becomes empty).
        item.isSelected.value = true
        _selectedCoinRewardsItem.value = item
        // Clears any wallet reward so the shared sheet is for the coin reward.
        updateSelectedAvailableReward(null)
        _showBottomSheet.value = true
    }

    /** Closes the coin reward's sheet and the redeem-in-shop sheet. */
    fun dismissBottomSheet() {
        _showBottomSheet.value = false
        _showRedeemInShopBottomSheet.value = false
    }

    /** Selects a reward of the wallet (no coin reward stays selected) and opens its sheet. */
    fun onClickSelectAvailableReward(reward: AvailableRewardUIModel) {
        // Only the old coin item's flag is cleared; _selectedCoinRewardsItem itself keeps its
        // value.
        _selectedCoinRewardsItem.value?.isSelected?.value = false
        updateSelectedAvailableReward(reward)
        _showBottomSheet.value = true
    }

    fun dismissAvailableRewardBottomSheet() {
        _showBottomSheet.value = false
        updateSelectedAvailableReward(null)
    }

    /** The product selection a reward redeemed online goes to (the route files navigate there). */
    val redeemOnline = event<PerksProductSelection>()

    /** The rewards store's sheet is gone (its route leaves). */
    val dismissRewardsStore = event()

    /**
     * A reward redeemed online: with a bag (not catering) its product is picked next; without one
     * the bag rule applies (the order is set up first, or the catering error shows).
     */
    fun onClickRedeemOnline(perksCode: String) {
        _showBottomSheet.value = false
        // With a basket that is not catering, the product selection is sent to the route and
        // nothing else runs; every other case goes to onClickAddRewardToBagFromHome.
        if (sharedBasketViewModel.basket != null && !isCartCatering()) {
            tryEmit(redeemOnline, PerksProductSelection(perksCode = perksCode, perksMethodOrigin = method))
            return
        }
        onClickAddRewardToBagFromHome(
            selectedPerksCode = perksCode,
            mutableLoadingIndicator = mutableLoadingIndicator,
            analyticsScreenName = "/perks",
            analyticsDestinationName = "Redeem Online",
        )
    }

    /** A reward of the wallet, redeemed in the shop: its scan sheet opens. */
    fun onRedeemInShopClick() {
        _showBottomSheet.value = false
        _showRedeemInShopBottomSheet.value = true
    }

    fun hideDialog() {
        updateCongratsDialogState(false)
    }

    fun onAutoDismiss() {
        updateCongratsDialogState(false)
    }

    fun updateShowRewardsStoreBottomSheet() {
        _showRewardsStoreBottomSheet.value = true
    }

    fun dismissRewardsStoreBottomSheet() {
        // Once only: the sheet's dismissal and its hide on the cleared flag both call here.
        if (_showRewardsStoreBottomSheet.value) {
            _showRewardsStoreBottomSheet.value = false
            trigger(dismissRewardsStore)
        }
    }

    /** An offer's call to action: the offer is selected and its order-now sheet opens. */
    fun onClickOfferCta(offerId: String, category: String) {
        log.d("Offer $offerId ($category) selected")
        // An unknown offerId selects null, and the order-now sheet is then hidden rather than
        // shown.
        _selectedOffer.value = offersRewardsList.value.firstOrNull { it.offerId == offerId }
        updateShowOrderNowBottomSheet(_selectedOffer.value != null)
    }

    fun onRewardGuidanceModalViewed(
        modalType: String?, modalTitle: String?, modalContent: String?, rewardReference: String, coupon: String?,
    ) {
        // modalType is passed twice, once made empty-for-null and once as it is.
        PotbellyAnalytics.logRewardGuidanceModalViewedEvent(
            sharedBasketViewModel.sharedCart.value, sharedBasketViewModel.restaurant.value, "/perks", modalType.orEmpty(),
            coupon, rewardReference, getBasketId(), modalType, modalTitle, modalContent,
        )
    }

    fun onRewardGuidanceModalAction(
        destinationText: String?, modalTitle: String?, modalContent: String?, rewardReference: String, coupon: String?,
    ) {
        // The destination text, empty when null, fills one slot; the action slot is the literal
        // "apply".
        PotbellyAnalytics.logRewardGuidanceModalActionEvent(
            sharedBasketViewModel.sharedCart.value, sharedBasketViewModel.restaurant.value, "/perks", destinationText.orEmpty(),
            coupon, rewardReference, getBasketId(), "apply", modalTitle, modalContent,
        )
    }

    /**
     * What the reward delegate calls back on the perks screen: an applied card's button takes its
     * reward off the basket, any other redeems it online as the offers tab does; the applied
     * dialog's "review my bag" opens the bag. Declared above init, whose coroutines pass it.
     */
    val validateRewardsCallbacks: ValidateRewardsCallbacks = ValidateRewardsCallbacks(
        validateBasketAndContinueCheckout = {},
        validateBasket = {},
        applyPromoCode = {},
        clearInfoForStartInCartRewardsGuidance = {},
        onChangeClicked = {},
        updateBottomSheetsOnRewardSuccess = {},
        onNegativeAppliedModalClicked = {
            dismissRewardsValidationModal()
            tryEmit(navigateToCart, Unit)
        },
        removePromoOfferAndCancelInCartAndContinueCheckout = {},
        clickOfferCta = { isApplied, reference ->
            offersRewardsList.value.firstOrNull { it.reference == reference }?.let { card ->
                if (isApplied) removeOffer(card, validateRewardsCallbacks) else onClickApplyNowOffer(card)
            }
        },
        showSuccessToast = {},
        fetchPaytronixInformation = { onFetched ->
            launchIO {
                // Calls this view model's suspend method, not the named argument; onFetched runs
                // only after the wallet and store reads end, in the same coroutine.
                fetchPaytronixInformation()
                onFetched()
            }
        },
    )

    private fun determineInitialTab(): PerksTab {
        // "offers" gives OFFERS and "status" STATUS; null or any other route gives REWARDS.
        return when (deeplinkRoute?.lowercase()) {
            ROUTE_OFFERS -> PerksTab.OFFERS
            ROUTE_STATUS -> PerksTab.STATUS
            else -> PerksTab.REWARDS
        }
    }

    /**
     * The four coroutines start together and their order is not fixed.
     */
    init {
        // Observe shared cart changes
        launchIO {
            sharedBasketViewModel.sharedCart.collect {
                // Each emission re-runs the whole refresh: cart rewards, authentication and, when
                // logged in, the card, tier, perks and offers.
                updateOnResume()
            }
        }

        // Log the perks benefits view for signed-out users
        launchIO {
            // Signed-out users get the benefits view event here; logDeeplinkAnalytics may log it
            // again for a status route.
            if (!userRepo.isLoggedIn()) {
                PotbellyAnalytics.logViewPerksBenefitsEvent()
            }
        }

        // Update authentication status and log analytics
        launchIO {
            // isLoggedIn is read twice, once for the state and once for the screen track event.
            updateIsAuthenticated(userRepo.isLoggedIn())
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Perks",
                PotbellyDYAnalytics.prepareDYPage("Perks"),
                isCatering = isCartCatering(),
            )
        }

        // Handle deep link navigation if a route is present
        launchIO {
            handleDeeplinkNavigation()
        }
    }

    private fun handleDeeplinkNavigation() {
        // Does nothing without a route.
        deeplinkRoute?.let { route ->
            launchMain {
                // Waits half a second on the main dispatcher before logging and asking for focus.
                delay(500L)
                logDeeplinkAnalytics(route)
                trigger(requestAccessibilityFocus)
                log.d("Deeplink accessed for route: $route, requesting accessibility focus.")
            }
        }
    }

    private fun logDeeplinkAnalytics(route: String) {
        when (route.lowercase()) {
            // Logs the offers list as it stands when this runs, which may still be empty before
            // the offers load.
            ROUTE_OFFERS -> PotbellyAnalytics.logPerksViewPromotionEvent(offersRewardsList.value)
            ROUTE_STATUS -> PotbellyAnalytics.logViewPerksBenefitsEvent()
        }
    }

    /**
     * Repeats the action recorded in selectedPerksType, half a second later on the main
     * dispatcher.
     */
    fun continuePreviousFlow() {
        launchMain {
            delay(500L)
            when (selectedPerksType) {
                SelectedPerksType.ADD_REWARDS_TO_BAG -> {
                    // Adds the reward recorded in selectedPerksCode to the bag.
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
        // A thin coroutine wrapper; isPull and isFromRefreshScreen pass straight to
        // fetchPerksInformationBlock.
        launchIO {
            fetchPerksInformationBlock(isPull = isPull, isFromRefreshScreen = isFromRefreshScreen)
        }
    }

    fun dismissOrderNowBottomSheet() {
        // Logged before the selection is cleared, since the event reads selectedAvailableReward.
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
        // Nothing is read without an auth token.
        if (preferences.authToken.isEmpty()) return
        launchIO {
            sharedBasketViewModel.updateInCartRewardsFromCart(true)
            // Runs after the in-cart rewards update, in the same coroutine.
            RetrieveUpdatedCartInfo(this@PerksViewModel)()
        }
    }

    /**
     * Needs a non-empty reward code and a calculated price; otherwise it returns without a sale,
     * and without a card it also does nothing.
     */
    suspend fun executeSale(showCongratsDialog: Boolean) {
        val rewardCode = coinRewardCodeBeingRedeemed.value
        val amount = _calculatePrice.value?.order?.totalPrice

        if (!rewardCode.isNullOrEmpty() && amount != null) {
            authTokenRepo.fetchPaytronixCard().orEmpty().ifNotEmpty { paytronixCard ->

                launchIO {
                    // The total is sent as an Int through toInt(), with the card and the stored
                    // first name.
                    val result = rewardsRepo.executeSale(
                        paytronixId = paytronixCard,
                        firstName = preferences.firstName,
                        totalPrice = amount.toInt(),
                        perksCode = rewardCode,
                    )
                    // On success the order is: reload wallet and offers, end the redemption, show
                    // or hide the congrats dialog, then refresh the cart.
                    if (result.isSuccess) {
                        onSaleSuccess(paytronixCard, rewardCode)
                        updateRedeemLocalCoin(showError = false)
                        updateCongratsDialogState(showCongratsDialog = showCongratsDialog)
                        retrieveUpdatedCartInfo()
                    } else {
                        // A failure shows the error and ends the redemption, clearing its code and
                        // loading code.
                        updateRedeemLocalCoin(showError = true)
                    }
                }
            }
        }
    }

    fun onClickRedeemInShop() {
        // launchRedeemInShop runs in a background coroutine.
        launchIO {
            launchRedeemInShop()
        }
    }

    fun onClickJoinPerks() {
        trigger(joinPerks)
    }

    fun onClickOrderNowOffer() {
        // Clears any wallet reward so the sheet is for the offer.
        updateShowOrderNowBottomSheet(true)
        updateSelectedAvailableReward(null)
    }

    fun onClickRedeemInShopClick(offerName: String) {
        launchIO {
            // The screen track event runs in its own coroutine; the two offer scan events are
            // logged at once, before the sheet opens.
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                screenName = "Offer Scan",
                PotbellyDYAnalytics.prepareDYPage("Offer Scan"),
                isCatering = isCartCatering(),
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
            // The loading code and reward code are set before the card lookup, so a later
            // executeSale finds the code.
            mutableLoadingIndicatorCode.value = code

            updateRewardCode(code)
            OnClickUseCoinsCardLookup(this@PerksViewModel, code)()
        }
    }

    /** The store's coin reward, bought with coins (the bottom sheet's call). */
    fun onClickUseCoins(item: CoinRewardsItemUIModel) = onClickUseCoins(item.code)

    fun onTabSelected(index: Int) {
        // An index outside PerksTab.entries falls back to REWARDS; the analytics below then follow
        // the tab actually set.
        _selectedTabIndex.value = PerksTab.entries.getOrNull(index) ?: PerksTab.REWARDS

        PotbellyAnalytics.logTopNavClickEvent(AnalyticsModel.ScreenNames.PERKS_TABS[index])

        // Reads the tab just set; STATUS logs the benefits view and OFFERS the promotion view with
        // the current offers.
        if (selectedTabIndex.value == PerksTab.STATUS) {
            PotbellyAnalytics.logViewPerksBenefitsEvent()
        } else if (selectedTabIndex.value == PerksTab.OFFERS) {
            PotbellyAnalytics.logPerksViewPromotionEvent(offersRewardsList.value)
        }
    }

    fun updateOnResume() {
        // The in-cart rewards update and cart refresh start before the login check and whatever
        // its result.
        sharedBasketViewModel.updateInCartRewardsFromCart(false)
        retrieveUpdatedCartInfo()

        launchIO {
            val isPotbellyAuth = userRepo.isLoggedIn()

            // The state is written only when it changed.
            if (isAuthenticated.value != isPotbellyAuth) {
                updateIsAuthenticated(isPotbellyAuth)
            }

            if (isPotbellyAuth) {
                // The card and tier updates run in order in one coroutine, while perks and offers
                // load in parallel coroutines of their own.
                launchIO {
                    UpdateOnResumePaytronix(this@PerksViewModel)()
                    UpdateOnResumeTier(this@PerksViewModel)()
                }
                launchIO {
                    fetchPerksInformation()
                }
                launchIO {
                    // fetchPaytronixCard may be blank here; it is passed on as it is.
                    fetchPerksOffers(authTokenRepo.fetchPaytronixCard())
                }
            }
        }
    }

    /**
     * By default offers fetched from here count as a screen refresh and trigger the event, unlike
     * the call in onSaleSuccess.
     */
    fun fetchPerksOffers(paytronixCard: String, shouldTriggerEvent: Boolean = true, isFromRefreshScreen: Boolean = true) {
        launchIO {
            fetchPerksOffersBlock(paytronixCard, shouldTriggerEvent, isFromRefreshScreen)
            mutablePerksLoading.value = false
        }
    }

    fun applyPerkAndValidate(paytronixCard: String, perksCode: String) {
        launchIO {
            // Prices the reward for this card and first name; the result feeds executeSale's
            // amount.
            val redeem = rewardsRepo.calculatePrice(paytronixCard, preferences.firstName, perksCode)
            // A failed calculation stores null, and executeSale then finds no amount and does nothing.
            _calculatePrice.value = redeem.getOrNull()
        }
    }

    companion object {
        /**
         * Key of the deeplink route in savedStateHandle; the route constants below are lowercase,
         * since routes are compared after lowercase().
         */
        const val ARG_DEEPLINK_ROUTE = "route"
        const val ARG_CONTINUE_PREVIOUS_FLOW = "argContinuePreviousFlow"
        private const val ROUTE_STATUS = "status"
        private const val ROUTE_OFFERS = "offers"
    }
}
