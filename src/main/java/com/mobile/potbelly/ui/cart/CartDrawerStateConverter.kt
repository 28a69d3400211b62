/*
 * Builds the single CartDrawerScreenState that the Compose cart drawer reads from the
 * CartViewModel. Each view-model flow is collected into a Compose State, so the drawer recomposes
 * when the flow emits. Each handler is a method reference or small lambda held by remember keyed
 * on the view model. Related values are bundled into sub-states first: coins, promo code, item
 * callbacks, handoff, errors, upsell, prices and utensils. These are then passed by position into
 * the screen state. A separate mapper turns a cart item into a coin-rewards item, taking its price
 * from baseCost.
 */
package com.mobile.potbelly.ui.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.checkout2.CartProduct
import com.mobile.potbelly.compose.cart.CartDrawerScreenState
import com.mobile.potbelly.compose.cart.CartErrorState
import com.mobile.potbelly.compose.cart.CartItemCallbacks
import com.mobile.potbelly.compose.cart.CheckoutDetailsState
import com.mobile.potbelly.compose.cart.PromoCodeState
import com.mobile.potbelly.compose.cart.UpsellState
import com.mobile.potbelly.compose.cart.UtensilsState
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel

/**
 * toInt drops any fractional part, so a baseCost of 4.99 gives a cost of 4; a null baseCost gives
 * 0. The item image is used for both imageUrl and homeImageUrl.
 */
internal fun CartItemUIModel.toCoinRewardsItemUIModel() = CoinRewardsItemUIModel(
    code = this.productId.toString(),
    label = this.name.orEmpty(),
    imageUrl = this.imageUrl,
    price = this.baseCost?.let { it.toInt() } ?: 0,
    homeImageUrl = this.imageUrl
)

/**
 * Composable because collectAsState and remember only work inside composition. Compose matches
 * them by call order, so none of these calls may be placed behind a condition or loop, or stored
 * state would shift between recompositions. The sub-states receive State objects, not values, so
 * each `.value` is read by whichever composable uses it.
 */
@Composable
internal fun CartViewModel.toState(): CartDrawerScreenState {
    val showClearBagButton = showClearBagButton.collectAsState()
    val cartLoadingIndicator = cartLoadingIndicator.collectAsState()
    val isInCartLoading = isInCartLoading.collectAsState()
    val loadingIndicator = loadingIndicator.collectAsState()

    val scrollToTheTop = scrollToTheTop.collectAsState()
    val scrollToTheBottom = scrollToTheBottom.collectAsState()
    val isBogoPromo = isBogoPromo.collectAsState()

    val cartItemList = cartItemList.collectAsState()
    val productsEligibleToRedeem = productsEligibleToRedeem.collectAsState()
    val cartAppliedPromoCode = cartAppliedPromoCode.collectAsState(null)
    val isAccessibilityEnabled = isAccessibilityEnabled.collectAsState()
    val availableRewardsVisible = availableRewardsVisible.collectAsState()
    // remember keyed on `this` builds the reference once per view-model instance and reuses it on
    // later recompositions. It is rebuilt only when a different CartViewModel receiver is used.
    // The same pattern holds for every handler below.
    val onAvailableRewardsHeaderClicked = remember(this) { this::onAvailableRewardsHeaderClicked }

    val dismissRedeemCoinsBottomSheet = remember(this) { this::dismissRedeemCoinsBottomSheet }
    val selectedCoinRewardsItem = selectedCoinRewardsItem.collectAsState()
    val totalAvailNumCoins = totalAvailNumCoins.collectAsState()
    val onClickUseCoins = remember(this) { this::onClickUseCoins }
    // Two handlers and two collected states are grouped for the redeem-coins bottom sheet. The
    // constructor is positional, so the argument order must match its parameters.
    val redeemCoinsState = RedeemCoinsBottomSheetState(
        dismissRedeemCoinsBottomSheet, selectedCoinRewardsItem, totalAvailNumCoins, onClickUseCoins
    )

    val promoCode = promoCode.collectAsState()
    val promoCodeError = promoCodeError.collectAsState()
    val promoCodeErrorMessage = promoCodeErrorMessage.collectAsState()
    val hasAnyDiscountApplied = hasAnyDiscountApplied.collectAsState()
    val onPromoValueChanged = remember(this) { this::onPromoValueChanged }
    val onApplyPromoClicked = remember(this) { this::onApplyPromoClicked }
    // A lambda typed as `(String?) -> Unit` forwards the nullable promo code unchanged. Unlike the
    // references around it, it is written as a lambda rather than `this::onRemovePromoClicked`.
    val onRemovePromoClicked = remember(this) { { promoCode: String? -> onRemovePromoClicked(promoCode) } }
    val promoCodeState = PromoCodeState(
        promoCode,
        promoCodeError,
        hasAnyDiscountApplied,
        promoCodeErrorMessage,
        onPromoValueChanged,
        onApplyPromoClicked,
        onRemovePromoClicked
    )

    val undoRemoveItemClicked = remember(this) { this::undoRemoveItemClicked }
    val editItemClicked = remember(this) { this::editItemClicked }
    val removeItemClicked = remember(this) { this::removeItemClicked }
    val increaseItemClicked = remember(this) { this::increaseItemClicked }
    val reduceItemClicked = remember(this) { this::reduceItemClicked }
    val redeemRewardClicked = remember(this) { this::redeemRewardClicked }
    val duplicateClicked = remember(this) { this::duplicateClicked }

    // Arguments are positional: duplicateClicked comes before reduceItemClicked here, unlike the
    // order of the vals above. Any reordering must follow the CartItemCallbacks parameter order.
    val callbacks = CartItemCallbacks(
        undoRemoveItemClicked,
        editItemClicked,
        removeItemClicked,
        increaseItemClicked,
        duplicateClicked,
        reduceItemClicked,
        redeemRewardClicked
    )

    val handoffMode = handoffMode.collectAsState()
    // Address and restaurant name read as an empty string until their flows first emit.
    val address = handoffRestaurantAddress.collectAsState("")
    val restaurantName = handoffRestaurantName.collectAsState("")
    // A no-argument lambda wraps onChangeClicked, so the handoff summary gets a `() -> Unit`.
    val onChangeClicked = remember(this) { { onChangeClicked() } }

    val handoffState = HandoffSummaryState(handoffMode, address, restaurantName, onChangeClicked)

    // The two transfer messages are collected from sharedBasketViewModel, held by this view model.
    // The other error sources are the cart view model's own flows.
    val transferErrorMessage = sharedBasketViewModel.transferErrorMessage.collectAsState()
    val transferErrorFailureMessage = sharedBasketViewModel.transferErrorFailureMessage.collectAsState()
    // validationErrorMessage reads as null until its flow emits.
    val validationErrorMessage = validationErrorMessage.collectAsState(null)
    val redeemErrorMessage = redeemErrorMessage.collectAsState()
    val onCartErrorDismiss = remember(this) { this::onCartErrorDismiss }

    val cartErrorState = CartErrorState(
        transferErrorMessage,
        transferErrorFailureMessage,
        validationErrorMessage,
        redeemErrorMessage,
        onCartErrorDismiss
    )

    // The three dialog states start as false, so no dialog shows before its flow emits.
    val clearBagConfirmationDialogVisibility = clearBagConfirmationDialogVisibility.collectAsState(false)
    val restaurantNotAvailableDialog = restaurantNotAvailableDialog.collectAsState(false)
    val somethingWentWrongDialog = somethingWentWrongDialog.collectAsState(false)
    val hideClearBagConfirmationDialog = remember(this) { this::hideClearBagConfirmationDialog }

    val clearBag = remember(this) { this::clearBag }
    val showUpsell = showUpsell.collectAsState()
    val upsellMenuProducts = upsellMenuProducts.collectAsState()
    val baseImageUrl = baseImageUrl.collectAsState()
    // The upsell list only supplies the product and the quick-add flag. The lambda always passes
    // false as onUpsellItemClicked's third argument.
    val onUpsellItemClicked = remember(this) {
        { product: MenuProductUIModel, isQuickAdd: Boolean -> onUpsellItemClicked(product, isQuickAdd, false) }
    }

    val upsellState = UpsellState(showUpsell, upsellMenuProducts, baseImageUrl, onUpsellItemClicked)

    val showAddedToBagToast = showAddedToBagToast.collectAsState(false)

    val onAddMoreItemsClicked = remember(this) { this::onAddMoreItemsClicked }
    val onCheckOutClicked = remember(this) { this::onCheckOutClicked }

    // totalPrice is collected under the name totalCost and deliveryFee as deliveryFeePrice.
    // CheckoutDetailsState takes them in the order total, tax, delivery fee, tip, subtotal,
    // discount.
    val totalCost = totalPrice.collectAsState()
    val taxPrice = taxPrice.collectAsState()
    val deliveryFeePrice = deliveryFee.collectAsState()
    val tipPrice = tipPrice.collectAsState()
    val subTotalPrice = subTotalPrice.collectAsState()
    val discountPrice = discountPrice.collectAsState()
    val checkoutDetailsState = CheckoutDetailsState(
        totalCost, taxPrice, deliveryFeePrice, tipPrice, subTotalPrice, discountPrice
    )

    val isLoggedIn = isLoggedIn.collectAsState()
    val coinsPerSpendMessage = coinsPerSpendMessage.collectAsState()

    val updateAccessibilityConfigurationOnResume = remember(this) { this::updateAccessibilityConfigurationOnResume }
    val onSignInClicked = remember(this) { this::onSignInClicked }
    val onSignUpClicked = remember(this) { this::onSignUpClicked }

    val appliedRewards = appliedRewards.collectAsState()
    val showRedeemBottomSheet = showRedeemBottomSheet.collectAsState()
    val availableRewardCardsListState = availableRewardCardsListState.collectAsState()

    // isCatering reads false until its flow emits.
    val isCatering = isCatering.collectAsState(false)

    val showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(false)

    // utensilsCategory starts as an empty list, so the utensils state has nothing to list before
    // the first emission.
    val utensilsCategory = utensilsCategory.collectAsState(emptyList())

    val showUtensilsDialog = showUtensilsDialog.collectAsState(false)
    val updateShowUtensilsDialog = remember(this) { { updateShowUtensilsDialog() } }
    val onUtensilsSelection = remember(this) { { product: MenuProductUIModel? -> onUtensilsSelection(product) } }

    val utensilsState = UtensilsState(utensilsCategory, showUtensilsDialog, updateShowUtensilsDialog, onUtensilsSelection)

    // rewardsValidationModalFeedback reads as null until its flow emits.
    val rewardsValidationModalFeedback = rewardsValidationModalFeedback.collectAsState(null)

    val updateRestaurantNotAvailableDialog = remember(this) { { updateRestaurantNotAvailableDialog() } }
    val updateSomethingWentWrongDialog = remember(this) { { updateSomethingWentWrongDialog() } }

    // These two lambdas always pass false, so the drawer can only clear the toast and snackbar
    // flags through them.
    val updateShowAddedToBagToast = remember(this) { { updateShowAddedToBagToast(false) } }
    val updateShowFailureToAddToBagSnackbar = remember(this) { { updateShowFailureToAddToBagSnackbar(false) } }

    // Every argument is positional; the grouping comments do not affect binding. Several
    // neighbours share a type, such as the three Boolean dialog states and the no-argument update
    // lambdas. Swapping two of them would still compile but wire the wrong value or handler, so
    // the order must track the CartDrawerScreenState constructor.
    return CartDrawerScreenState(
        //Top Nav
        showClearBagButton,

        //Loading
        cartLoadingIndicator,
        isInCartLoading,
        loadingIndicator,

        //Scroll to
        scrollToTheTop,
        scrollToTheBottom,
        isBogoPromo,

        //Handoff Summary
        handoffState,

        //Redeem Coins
        redeemCoinsState,

        //Errors
        cartErrorState,

        //Dialogs
        clearBagConfirmationDialogVisibility,
        restaurantNotAvailableDialog,
        updateRestaurantNotAvailableDialog,
        somethingWentWrongDialog,
        updateSomethingWentWrongDialog,
        hideClearBagConfirmationDialog,
        clearBag,

        //Checkout buttons
        onAddMoreItemsClicked,
        onCheckOutClicked,

        //Upsell
        upsellState,

        //Cart Items
        cartItemList,

        //Toasts
        showAddedToBagToast,
        updateShowAddedToBagToast,
        productsEligibleToRedeem,

        //Cart Item Callbacks
        callbacks,

        //Promo Code
        promoCodeState,

        //Checkout Details
        checkoutDetailsState,

        //Accessibility
        isAccessibilityEnabled,

        //Snackbar
        showFailureToAddToBagSnackbar,
        updateShowFailureToAddToBagSnackbar,
        updateAccessibilityConfigurationOnResume,

        isLoggedIn,
        isCatering,
        coinsPerSpendMessage,

        //Available Rewards
        availableRewardsVisible,
        onAvailableRewardsHeaderClicked,
        onSignInClicked,
        onSignUpClicked,
        cartAppliedPromoCode,

        // Reward Redeem Modal
        showRedeemBottomSheet,
        appliedRewards,
        availableRewardCardsListState,

        // Utensils
        utensilsState,
        rewardsValidationModalFeedback
    )
}
