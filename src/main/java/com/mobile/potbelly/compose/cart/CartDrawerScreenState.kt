/*
 * Collects the cart drawer screen's observable Compose `State` values, nested sub-screen states
 * and user-action lambdas into one holder. A composable reads the `State` fields to draw the
 * screen and calls the lambdas to report clicks and dismissals back to whoever built the holder.
 * Each flag, such as a dialog's visibility, is usually paired with its own dismiss or hide
 * callback.
 */
package com.mobile.potbelly.compose.cart

import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.cart.model.CartItemUIModel

/**
 * The suppressions cover the very long constructor and the many functions the data class
 * generates, which include one `componentN` per property.
 */
@Suppress(
    "LongParameterList",
    "TooManyFunctions",
)
/**
 * Only the first seven `State` fields and `handoffState` are `var`, so only they can be swapped
 * after construction. `copy` is shallow and shares the same `State` objects. Star-projected
 * `State<*>` fields give readers an `Any?` value that must be cast.
 */
data class CartDrawerScreenState(
    var showClearBagAction: State<Boolean>,
    var isLoading: State<Boolean>,
    var isInCartLoading: State<Boolean>,
    var basketLoading: State<Boolean>,
    var scrollToTheTop: State<Boolean>,
    var scrollToTheBottom: State<Boolean>,
    var isBogoPromo: State<Boolean>,
    var handoffState: HandoffSummaryState,
    val redeemCoinsBottomSheetState: RedeemCoinsBottomSheetState,
    val cartErrorState: CartErrorState,
    val clearBagConfirmationDialogVisibility: State<Boolean>,
    val restaurantNotAvailableDialogVisibility: State<Boolean>,
    val onDismissRestaurantNotAvailable: () -> Unit,
    val somethingWentWrongDialogVisibility: State<Boolean>,
    val onDismissSomethingWentWrongDialog: () -> Unit,
    val hideClearBagConfirmationDialog: () -> Unit,
    val onClearBagConfirmAction: () -> Unit,
    val onAddMoreItemsClicked: () -> Unit,
    val onCheckoutClicked: () -> Unit,
    val upsellState: UpsellState,
    val cartItemList: State<List<CartItemUIModel>>,
    val showAddedToBagToast: State<Boolean>,
    val dismissAddedToBagSnackbar: () -> Unit,
    val productsEligibleToRedeem: State<*>,
    val cartItemCallbacks: CartItemCallbacks,
    val promoCodeState: PromoCodeState,
    val checkoutDetailsState: CheckoutDetailsState,
    val isAccessibilityEnabled: State<Boolean>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val dismissFailureToAddToBagSnackbar: () -> Unit,
    val updateAccessibilityConfigurationOnResume: () -> Unit,
    val isLoggedIn: State<Boolean>,
    val isCatering: State<Boolean>,
    val coinsPerSpendMessage: State<Pair<String, String>>,
    val availableRewardsVisible: State<Boolean>,
    val onAvailableRewardsHeaderClicked: (visible: Boolean) -> Unit,
    val onSignInClicked: () -> Unit,
    val onSignUpClicked: () -> Unit,
    val cartAppliedPromoCode: State<*>,
    val showRedeemBottomSheet: State<Boolean>,
    val appliedRewards: State<*>,
    val availableRewardCardsListState: State<*>,
    val utensilsState: UtensilsState,
    val rewardsValidationModalFeedback: State<*>,
)
