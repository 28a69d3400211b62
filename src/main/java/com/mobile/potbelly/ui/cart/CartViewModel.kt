/*
 * Keeps the bag screen in step with the shared basket: each emission of the shared cart runs
 * showCart, which rebuilds the item rows, the prices, the promo state and the reward cards. Every
 * edit, whether quantity, removal, undo, duplicate or promo removal, goes through changeBasket,
 * which sends the change to the cart repository and hands the basket that comes back to the shared
 * view model. Applying a promo follows its own path with its own error fields. Rewards are handled
 * by a delegate whose flows and callbacks are wired up here. A perks code found in the saved state
 * is redeemed once, when the view model is created.
 */
package com.mobile.potbelly.ui.cart

import androidx.lifecycle.SavedStateHandle
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import app.checkout2.LoyaltyReward
import app.service.api.StorageApi
import com.mobile.potbelly.compose.cart.CartCardCTAType
import com.mobile.potbelly.compose.cart.CartCardType
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.Route
import com.mobile.potbelly.ui.perk.ValidateRewardsCallbacks
import com.mobile.potbelly.ui.perk.ValidateRewardsDelegateImp
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.getErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

/**
 * The bag (cart drawer): the basket's items with their quantities, the promo code, the prices the
 * ordering API computed for the basket (subtotal, tax, fees, tip, discount, total), the upsell row,
 * a member's reward cards, clearing the bag and the way on to checkout. Every change goes to the
 * ordering API and the basket it answers with becomes the shared cart.
 */
class CartViewModel(savedStateHandle: SavedStateHandle) : BaseUpsellViewModel(savedStateHandle) {

    private val deviceUtils: DeviceUtils by inject()
    /**
     * Read only to fetch the stored loyalty card that the qualifying-rewards request needs.
     */
    private val storage: StorageApi by inject()

    /**
     * The member's reward cards and the reward validation's dialog: puts a handed-over reward or a
     * card's reward on the basket, takes it off, and validates the basket's rewards (see [redeemReward]).
     * The applied dialog's "review my bag" closes it; a card's button applies its reward in place of
     * any other (an applied card's takes it off).
     */
    private val rewards = ValidateRewardsDelegateImp()
    /**
     * The arguments go in by position. The seventh closes the validation modal, the ninth handles
     * a card's button by reference, and the last simply runs the block it is given; all the others
     * do nothing. A reference that matches no card does nothing. The lambdas read rewardsCallbacks
     * itself only when they run, which is after the property has been set.
     */
    private val rewardsCallbacks: ValidateRewardsCallbacks = ValidateRewardsCallbacks(
        {}, {}, {}, {}, {}, {}, { rewards.dismissRewardsValidationModal() }, {},
        { isApplied, reference ->
            rewards.offersRewardsList.value.firstOrNull { it.reference == reference }?.let { card ->
                if (isApplied) rewards.removeOffer(card, rewardsCallbacks)
                else rewards.removeAndApplyReward(card, "", rewardsCallbacks, "/bag", "") { _redeemErrorMessage.value = it.getErrorMessage() }
            }
        },
        {}, { it() },
    )

    /**
     * With no cart or no delivery mode, the method counts as pickup.
     */
    override val currentHandoffMethod: String
        get() = sharedBasketViewModel.sharedCart.value?.deliveryMode?.value ?: DeliveryMode.PICKUP.value

    override val currentMenu: MenuUIModel?
        get() = sharedBasketViewModel.menu

    // Redeem flow handed over by the perks screens
    val redeemFlowInitiatedExternally = MutableStateFlow(false)
    var perksMethodOrigin: String = ""
    var perksCodeToRedeem: String = ""

    /**
     * Holds the basket's rows, plus the last removed item appended at the end while it waits for
     * undo.
     */
    private val _cartItemList = MutableStateFlow<List<CartItemUIModel>>(emptyList())
    val cartItemList: StateFlow<List<CartItemUIModel>> = _cartItemList.asStateFlow()

    /**
     * Counts only the basket's own items, never the appended undo row.
     */
    private val _showClearBagButton = MutableStateFlow(false)
    val showClearBagButton: StateFlow<Boolean> = _showClearBagButton.asStateFlow()

    /**
     * Set around every changeBasket request, while _isInCartLoading covers only applying a promo
     * code.
     */
    private val _cartLoadingIndicator = MutableStateFlow(false)
    val cartLoadingIndicator: StateFlow<Boolean> = _cartLoadingIndicator.asStateFlow()

    private val _isInCartLoading = MutableStateFlow(false)
    val isInCartLoading: StateFlow<Boolean> = _isInCartLoading.asStateFlow()

    private val _scrollToTheTop = MutableStateFlow(false)
    val scrollToTheTop: StateFlow<Boolean> = _scrollToTheTop.asStateFlow()

    private val _scrollToTheBottom = MutableStateFlow(false)
    val scrollToTheBottom: StateFlow<Boolean> = _scrollToTheBottom.asStateFlow()

    private val _isBogoPromo = MutableStateFlow(false)
    val isBogoPromo: StateFlow<Boolean> = _isBogoPromo.asStateFlow()

    private val _productsEligibleToRedeem = MutableStateFlow<List<CoinRewardsItemUIModel>>(emptyList())
    val productsEligibleToRedeem: StateFlow<List<CoinRewardsItemUIModel>> = _productsEligibleToRedeem.asStateFlow()

    private val _isAccessibilityEnabled = MutableStateFlow(false)
    val isAccessibilityEnabled: StateFlow<Boolean> = _isAccessibilityEnabled.asStateFlow()

    private val _availableRewardsVisible = MutableStateFlow(false)
    val availableRewardsVisible: StateFlow<Boolean> = _availableRewardsVisible.asStateFlow()

    private val _selectedCoinRewardsItem = MutableStateFlow<CoinRewardsItemUIModel?>(null)
    val selectedCoinRewardsItem: StateFlow<CoinRewardsItemUIModel?> = _selectedCoinRewardsItem.asStateFlow()

    /**
     * Read from preferences once, at construction; nothing here changes it afterwards.
     */
    private val _totalAvailNumCoins = MutableStateFlow(preferences.coinsBalance)
    val totalAvailNumCoins: StateFlow<Int> = _totalAvailNumCoins.asStateFlow()

    // Promo code
    private val _promoCode = MutableStateFlow<String?>(null)
    val promoCode: StateFlow<String?> = _promoCode.asStateFlow()
    private val _promoCodeError = MutableStateFlow<String?>(null)
    /**
     * Holds the code that the API turned down; editing the field clears it along with its message.
     */
    val promoCodeError: StateFlow<String?> = _promoCodeError.asStateFlow()
    private val _promoCodeErrorMessage = MutableStateFlow<String?>(null)
    val promoCodeErrorMessage: StateFlow<String?> = _promoCodeErrorMessage.asStateFlow()
    private val _hasAnyDiscountApplied = MutableStateFlow(false)
    /**
     * Computed in showCart, so it is true when a coupon is present even if the coupon's discount
     * is zero.
     */
    val hasAnyDiscountApplied: StateFlow<Boolean> = _hasAnyDiscountApplied.asStateFlow()
    private val _cartAppliedPromoCode = MutableStateFlow<String?>(null)
    val cartAppliedPromoCode: StateFlow<String?> = _cartAppliedPromoCode.asStateFlow()

    // Errors and dialogs
    private val _validationErrorMessage = MutableStateFlow<String?>(null)
    /**
     * Mirrors the shared view model's error message, which changeBasket also sets on failure.
     */
    val validationErrorMessage: StateFlow<String?> = _validationErrorMessage.asStateFlow()
    private val _redeemErrorMessage = MutableStateFlow<String?>(null)
    val redeemErrorMessage: StateFlow<String?> = _redeemErrorMessage.asStateFlow()
    private val _clearBagConfirmationDialogVisibility = MutableStateFlow(false)
    val clearBagConfirmationDialogVisibility: StateFlow<Boolean> = _clearBagConfirmationDialogVisibility.asStateFlow()
    private val _restaurantNotAvailableDialog = MutableStateFlow(false)
    val restaurantNotAvailableDialog: StateFlow<Boolean> = _restaurantNotAvailableDialog.asStateFlow()
    private val _somethingWentWrongDialog = MutableStateFlow(false)
    val somethingWentWrongDialog: StateFlow<Boolean> = _somethingWentWrongDialog.asStateFlow()

    // Prices, as the ordering API computed them for the basket
    private val _totalPrice = MutableStateFlow<BigDecimal?>(null)
    /**
     * Every price stays null until a cart is shown, and goes back to null when the shared cart is
     * null.
     */
    val totalPrice: StateFlow<BigDecimal?> = _totalPrice.asStateFlow()
    private val _taxPrice = MutableStateFlow<BigDecimal?>(null)
    val taxPrice: StateFlow<BigDecimal?> = _taxPrice.asStateFlow()
    private val _deliveryFee = MutableStateFlow<BigDecimal?>(null)
    val deliveryFee: StateFlow<BigDecimal?> = _deliveryFee.asStateFlow()
    private val _tipPrice = MutableStateFlow<BigDecimal?>(null)
    val tipPrice: StateFlow<BigDecimal?> = _tipPrice.asStateFlow()
    private val _subTotalPrice = MutableStateFlow<BigDecimal?>(null)
    val subTotalPrice: StateFlow<BigDecimal?> = _subTotalPrice.asStateFlow()
    private val _discountPrice = MutableStateFlow<BigDecimal?>(null)
    val discountPrice: StateFlow<BigDecimal?> = _discountPrice.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()
    private val _coinsPerSpendMessage = MutableStateFlow("" to "")
    val coinsPerSpendMessage: StateFlow<Pair<String, String>> = _coinsPerSpendMessage.asStateFlow()

    private val _appliedRewards = MutableStateFlow<List<LoyaltyReward>>(emptyList())
    val appliedRewards: StateFlow<List<LoyaltyReward>> = _appliedRewards.asStateFlow()
    private val _showRedeemBottomSheet = MutableStateFlow(false)
    val showRedeemBottomSheet: StateFlow<Boolean> = _showRedeemBottomSheet.asStateFlow()
    /**
     * Read straight from the rewards delegate, so the cards change whenever it converts a new
     * rewards list.
     */
    val availableRewardCardsListState: StateFlow<List<LoyaltyCardData>> = rewards.offersRewardsList

    private val _isCatering = MutableStateFlow(false)
    val isCatering: StateFlow<Boolean> = _isCatering.asStateFlow()

    private val _utensilsCategory = MutableStateFlow<List<MenuProductUIModel>>(emptyList())
    val utensilsCategory: StateFlow<List<MenuProductUIModel>> = _utensilsCategory.asStateFlow()
    private val _showUtensilsDialog = MutableStateFlow(false)
    val showUtensilsDialog: StateFlow<Boolean> = _showUtensilsDialog.asStateFlow()

    val rewardsValidationModalFeedback: StateFlow<RewardRuleFeedbackUIModel?> = rewards.rewardsValidationModalFeedback

    // Navigation events
    val previousScreen = event<Unit>()
    /**
     * Carries where the request came from; the bag sends "bag", and the delegate's own requests
     * are forwarded here too.
     */
    val addMoreItems = event<String>()
    val onSignIn = event<Unit>()
    val onSignUp = event<Unit>()
    val editItem = event<CartItemUIModel>()
    val onCheckoutAuthenticated = event<Unit>()
    val onCheckoutGuest = event<Unit>()
    val navigateToOrderDetails = event<Unit>()
    val navigateToInCartRewards = event<Route>()

    /** The item last removed, kept for undo. */
    private var removedItem: CartItemUIModel? = null

    /**
     * Each collector runs in its own coroutine because collect keeps running. The login state is
     * read before the shared cart is collected, so the first showCart already knows whether to
     * load reward cards.
     */
    init {
        launchIO {
            _isLoggedIn.value = userRepo.isLoggedIn()
            // The emitted cart only triggers the refresh; showCart reads the shared view model's
            // basket.
            sharedBasketViewModel.sharedCart.collect { showCart(sharedBasketViewModel.basket) }
        }
        launchIO {
            sharedBasketViewModel.errorMessage.collect { _validationErrorMessage.value = it }
        }
        launchIO {
            sharedBasketViewModel.clearBasketCalled.collect {
                // Taken out of the replay, so the next bag opened doesn't ask again.
                sharedBasketViewModel.clearBasketCalled.mutate()?.resetReplayCache()
                showClearBagConfirmationDialog()
            }
        }
        // The delegate's navigation events are re-emitted on this view model's events, so the
        // screen observes a single source.
        launchIO { rewards.navigateToInCartRewards.collect { tryEmit(navigateToInCartRewards, it) } }
        launchIO { rewards.addMoreItems.collect { tryEmit(addMoreItems, it) } }
        // Read once here; the screen calls this again on resume to pick up changed settings.
        updateAccessibilityConfigurationOnResume()
        // An empty or missing perks code redeems nothing.
        savedStateHandle.get<String>("perksCodeToRedeem")?.takeIf { it.isNotEmpty() }?.let(::redeemReward)
    }

    /**
     * The reward the perks screens hand the bag (the route's perksCodeToRedeem) goes on the basket in
     * place of the applied reward or promo code, as a card's own Apply does;
     * the basket's rewards are then validated, and a reward whose required item the bag lacks
     * opens the reward guidance.
     */
    private fun redeemReward(perksCode: String) {
        perksCodeToRedeem = perksCode
        launchIO {
            // Loads the reward cards first, so the rewards list is filled before the reference
            // lookup below.
            showRewardCards()
            // The reward's reference marks its card applied, as a card's own Apply does.
            val reference = rewards.rewardsList.value.firstOrNull { it.perksCode == perksCode }?.reference.orEmpty()
            // The card is built only to carry the perks code and reference; its title fields are
            // empty. When no reward has this perks code, the reference is empty.
            val offer = LoyaltyCardData(CartCardType.REWARD, CartCardCTAType.REDEEM, "", "", perksCode = perksCode, reference = reference)
            // What it replaces is what the basket holds now: the bag may not have shown the basket yet.
            val basket = sharedBasketViewModel.basket
            rewards.updateAppliedRewards(basket?.appliedRewards.orEmpty())
            rewards.updateCartAppliedPromoCode(basket?.coupon)
            // Any failure reaches the bag as the redeem error message.
            rewards.removeAndApplyReward(offer, "", rewardsCallbacks, "/bag", "", false) {
                _redeemErrorMessage.value = it.getErrorMessage()
            }
        }
    }

    /** The member's qualifying rewards, as the bag's reward cards (applied as the basket has them). */
    private suspend fun showRewardCards() {
        val paytronixCard = storage.fetchPaytronixCard()
        // Only a successful response updates the delegate, so a failed request leaves the earlier
        // cards on screen.
        userRepo.qualifyingRewards(paytronixCard).onSuccess { list ->
            rewards.updateRewardsList(list)
            rewards.convertRewardsListToUnifiedCartCardData(list, paytronixCard, rewardsCallbacks)
        }
    }

    /** Shows [cart]'s items and prices; no cart shows an empty bag. */
    private fun showCart(cart: Cart2?) {
        // A null menu still gives one row per product, but with empty images and descriptions and
        // with quick add off.
        val items = cart?.products.orEmpty().toCartItemUIModel(currentMenu)
        // The removed row is kept only while the basket holds no product with its id. For example,
        // with basket [A, B] and C removed, the rows are [A, B, C]; once C comes back after undo,
        // the list is just the basket's own rows.
        _cartItemList.value = items + listOfNotNull(removedItem?.takeIf { removed -> items.none { it.id == removed.id } })
        _showClearBagButton.value = items.isNotEmpty()
        _isCatering.value = cart?.hasCateringMenu ?: false
        // Each shown cart starts a new request for its restaurant's details, using the cart's
        // vendor and catering flag.
        cart?.let { launchIO { sharedBasketViewModel.retrieveOngoingOrderRestaurantInformation(it.vendorId, it.hasCateringMenu) } }
        _subTotalPrice.value = cart?.subtotal?.toBigDecimal()
        // Adds up every tax line; lines of 0.50 and 0.25 show as 0.75.
        _taxPrice.value = cart?.taxes?.sumOf { it.tax }?.toBigDecimal()
        // The fee shown is the handoff charge plus the total fees, so 2.00 and 0.99 show as 2.99.
        _deliveryFee.value = cart?.let { (it.customerHandoffCharge + it.totalFees).toBigDecimal() }
        _tipPrice.value = cart?.tip?.toBigDecimal()
        _discountPrice.value = cart?.discount?.toBigDecimal()
        _totalPrice.value = cart?.total?.toBigDecimal()
        _cartAppliedPromoCode.value = cart?.coupon?.couponCode
        _hasAnyDiscountApplied.value = cart != null && (cart.discount > 0.0 || cart.couponDiscount > 0.0 || cart.coupon != null)
        _appliedRewards.value = cart?.appliedRewards.orEmpty()
        // The delegate is updated with the basket's applied rewards and coupon, so each card shows
        // its applied state and a new reward knows what it replaces.
        rewards.updateAppliedRewards(_appliedRewards.value)
        rewards.updateCartAppliedPromoCode(cart?.coupon)
        // Signed-out users never request reward cards.
        if (_isLoggedIn.value) launchIO { showRewardCards() }
        // The upsell is refreshed only for a non-empty bag; isCartPage true means an empty offer
        // doesn't leave the screen.
        if (cart != null && items.isNotEmpty()) updateUpsellItems(currentMenu, isCartPage = true)
    }

    /** Runs a change to the basket and shares the basket the ordering API answers with. */
    private fun changeBasket(tag: String, change: suspend (basketId: String) -> Result<Cart2>) {
        val basketId = getBasketId()
        // Without a basket id the change is dropped without any message.
        if (basketId.isEmpty()) return
        launchIO {
            _cartLoadingIndicator.wrapIndicator {
                // On success the basket the API returned is handed to the shared view model.
                change(basketId)
                    .onSuccess { sharedBasketViewModel.updateCart(it) }
                    .onFailure(tag) {
                        // Connection errors show no message; the retry below handles them by
                        // running the whole change again, which reads the basket id afresh.
                        if (!it.hasInternetConnectionError()) {
                            sharedBasketViewModel.updateErrorMessageOnFailure(it.getErrorMessage())
                        }
                    }
                    .onOfflineRetry(tag) { changeBasket(tag, change) }
            }
        }
    }

    private fun updateQuantity(item: CartItemUIModel, quantity: Int) {
        // Items without a basket product id can't be changed and are ignored.
        val basketProductId = item.id ?: return
        // Reducing an item at quantity 1 gives 0, so the item is removed rather than updated.
        if (quantity <= 0) {
            removeItemClicked(item)
            return
        }
        // Sends the whole item at the new quantity; its costs are copied unchanged, and the API's
        // answer holds the new prices.
        changeBasket("update quantity") { basketId ->
            cartRepository.updateProduct(
                basketId, basketProductId.longValue(), item.toCartProduct(quantity), emptyList(), isCartCatering()
            )
        }
    }

    fun increaseItemClicked(item: CartItemUIModel) = updateQuantity(item, item.quantity + 1)

    fun reduceItemClicked(item: CartItemUIModel) = updateQuantity(item, item.quantity - 1)

    fun removeItemClicked(item: CartItemUIModel) {
        val basketProductId = item.id ?: return
        val cart = sharedBasketViewModel.sharedCart.value
        // Stored before the request, flagged as removed, so showCart can keep an undo row once the
        // updated basket arrives.
        removedItem = item.copy(itemRemoved = true)
        cart?.let {
            // Logged before the request is sent, so the event is recorded even when the removal
            // fails.
            PotbellyAnalytics.logRemoveFromCartEvent(
                it, item, restaurant = sharedBasketViewModel.restaurant.value,
                destination = "/bag", destinationText = "Remove item", method = "remove", basketId = it.id
            )
        }
        changeBasket("remove product") { basketId ->
            cartRepository.removeProduct(basketId, basketProductId.longValue(), isCartCatering())
        }
    }

    /** Puts the item last removed back in the bag. */
    fun undoRemoveItemClicked(item: CartItemUIModel) {
        // Cleared first, so the undo row doesn't appear next to the restored product once the new
        // basket arrives.
        removedItem = null
        // A null id makes the API add the item as a new product with its original source. The add
        // response is then replaced by a full retrieve of the basket, so the shared cart receives
        // the complete basket.
        changeBasket("undo remove") { basketId ->
            cartRepository.addProduct(basketId, item.toCartProduct().copy(id = null), isCartCatering(), false, item.source)
                .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
        }
    }

    fun duplicateClicked(item: CartItemUIModel) {
        // Adds the item the same way as undo, but removedItem is left as it is.
        changeBasket("duplicate product") { basketId ->
            cartRepository.addProduct(basketId, item.toCartProduct().copy(id = null), isCartCatering(), false, item.source)
                .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
        }
    }

    fun editItemClicked(item: CartItemUIModel) {
        tryEmit(editItem, item)
    }

    fun redeemRewardClicked(item: CoinRewardsItemUIModel) {
        _selectedCoinRewardsItem.value = item
    }

    fun onPromoValueChanged(code: String?) {
        _promoCode.value = code
        _promoCodeError.value = null
        _promoCodeErrorMessage.value = null
    }

    fun onApplyPromoClicked(code: String?) {
        // Surrounding spaces are trimmed, and a blank code sends nothing.
        val couponCode = code?.trim().orEmpty()
        if (couponCode.isEmpty()) return
        val basketId = getBasketId()
        if (basketId.isEmpty()) return
        launchIO {
            _isInCartLoading.wrapIndicator {
                cartRepository.applyCoupon(basketId, couponCode, "coupon", null, isCartCatering())
                    .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
                    .onSuccess {
                        // On success the typed code is cleared, because the applied coupon now
                        // comes from the basket.
                        _promoCode.value = null
                        sharedBasketViewModel.updateCart(it)
                    }
                    .onFailure("apply promo") {
                        if (!it.hasInternetConnectionError()) {
                            // Keeps the failed code next to its message; a connection error sets
                            // neither.
                            _promoCodeError.value = couponCode
                            _promoCodeErrorMessage.value = it.getErrorMessage()
                        }
                    }
                    .onOfflineRetry("CartApplyPromo") { onApplyPromoClicked(code) }
            }
        }
    }

    fun onRemovePromoClicked(code: String?) {
        // Falls back to the basket's applied coupon; with neither code nor coupon, nothing is
        // sent.
        val couponCode = code ?: sharedBasketViewModel.sharedCart.value?.coupon?.couponCode ?: return
        changeBasket("remove promo") { basketId ->
            cartRepository.removeCoupon(basketId, couponCode, isCartCatering())
        }
    }

    /**
     * Clears the local redeem error and every error list kept by the shared view model.
     */
    fun onCartErrorDismiss() {
        _redeemErrorMessage.value = null
        sharedBasketViewModel.updateErrorMessage(emptyList())
        sharedBasketViewModel.updateTransferErrorMessage(emptyList())
        sharedBasketViewModel.updateErrorMessageOnFailure(null)
    }

    fun showClearBagConfirmationDialog() {
        _clearBagConfirmationDialogVisibility.value = true
    }

    fun hideClearBagConfirmationDialog() {
        _clearBagConfirmationDialogVisibility.value = false
    }

    /**
     * Only hides the dialog; showChangeHandoffDialog is what shows it.
     */
    fun updateRestaurantNotAvailableDialog() {
        _restaurantNotAvailableDialog.value = false
    }

    fun updateSomethingWentWrongDialog() {
        _somethingWentWrongDialog.value = false
    }

    fun onAvailableRewardsHeaderClicked(visible: Boolean) {
        _availableRewardsVisible.value = visible
    }

    fun dismissRedeemCoinsBottomSheet() {
        _selectedCoinRewardsItem.value = null
    }

    fun onClickUseCoins(item: CoinRewardsItemUIModel) {
        _selectedCoinRewardsItem.value = null
        _redeemErrorMessage.value = null
    }

    fun updateAccessibilityConfigurationOnResume() {
        _isAccessibilityEnabled.value = deviceUtils.isDeviceAccessibilityEnabled()
    }

    fun onSignInClicked() {
        tryEmit(onSignIn, Unit)
    }

    fun onSignUpClicked() {
        tryEmit(onSignUp, Unit)
    }

    fun updateShowUtensilsDialog() {
        // Each call flips the dialog's visibility.
        _showUtensilsDialog.value = !_showUtensilsDialog.value
    }

    fun onUtensilsSelection(product: MenuProductUIModel?) {
        _showUtensilsDialog.value = false
    }

    fun showSuccessComplexToast(show: Boolean) {
        updateAddedToBagToast(show)
    }

    fun showFailureComplexToast(productName: String) {
        // An empty product name shows no snackbar.
        if (productName.isNotEmpty()) updateShowFailureToAddToBagSnackbar(true)
    }

    fun onAddMoreItemsClicked() {
        tryEmit(addMoreItems, "bag")
    }

    /** A bag with items goes on to checkout, signed in or as a guest. */
    fun onCheckOutClicked() {
        // Needs at least one row that isn't the undo row, so a bag showing only a removed item
        // stays put.
        if (cartItemList.value.none { !it.itemRemoved }) return
        launchIO {
            // The login state is asked afresh on each tap instead of using the value read at
            // start.
            if (userRepo.isLoggedIn()) tryEmit(onCheckoutAuthenticated, Unit) else tryEmit(onCheckoutGuest, Unit)
        }
    }

    override fun reloadUpsellInformation() {
        // isCartPage true means an upsell that has emptied out after an add doesn't leave the bag.
        updateUpsellItems(currentMenu, isCartPage = true)
    }

    override fun navigateOnCartCreated(cart: Cart2) {
        hideClearBagConfirmationDialog()
        // Forgets the undo item, so it isn't appended to the new basket's rows.
        removedItem = null
    }

    override fun onRecentFavoritesAddedToBag() {}

    override fun onRecentFavoritesFailedToAddToBag() {
        _somethingWentWrongDialog.value = true
    }

    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {}

    override fun showTransferCartNewDialog() {}

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
        // Every request to change the handoff mode shows the restaurant-not-available dialog.
        _restaurantNotAvailableDialog.value = true
    }
}
