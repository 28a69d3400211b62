package com.mobile.potbelly.compose.cart

import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.perk.RedeemCoinsBottomSheetState
import state.ObservableState

/**
 * Each of the 44 constructor properties makes the data class generate a componentN function and a
 * copy parameter, which is what trips both size rules.
 */
@Suppress(
    "LongParameterList",
    "TooManyFunctions",
)
/**
 * Generated equals and hashCode cover every property, callbacks included, so instances built with
 * separately created lambdas do not compare equal. The first eight properties are var, and
 * reassigning one changes hashCode, so an instance held in a hash-based set or map key can no
 * longer be found.
 */
data class CartDrawerScreenState(
    var showClearBagAction: ObservableState<Boolean>,
    var isLoading: ObservableState<Boolean>,
    var isInCartLoading: ObservableState<Boolean>,
    var basketLoading: ObservableState<Boolean>,
    var scrollToTheTop: ObservableState<Boolean>,
    var scrollToTheBottom: ObservableState<Boolean>,
    var isBogoPromo: ObservableState<Boolean>,
    var handoffState: HandoffSummaryState,
    val redeemCoinsBottomSheetState: RedeemCoinsBottomSheetState,
    val cartErrorState: CartErrorState,
    val clearBagConfirmationDialogVisibility: ObservableState<Boolean>,
    val restaurantNotAvailableDialogVisibility: ObservableState<Boolean>,
    val onDismissRestaurantNotAvailable: () -> Unit,
    val somethingWentWrongDialogVisibility: ObservableState<Boolean>,
    val onDismissSomethingWentWrongDialog: () -> Unit,
    val hideClearBagConfirmationDialog: () -> Unit,
    val onClearBagConfirmAction: () -> Unit,
    val onAddMoreItemsClicked: () -> Unit,
    val onCheckoutClicked: () -> Unit,
    val upsellState: UpsellState,
    val cartItemList: ObservableState<*>,
    val showAddedToBagToast: ObservableState<Boolean>,
    val dismissAddedToBagSnackbar: () -> Unit,
    val productsEligibleToRedeem: ObservableState<*>,
    val cartItemCallbacks: CartItemCallbacks,
    val promoCodeState: PromoCodeState,
    val checkoutDetailsState: CheckoutDetailsState,
    val isAccessibilityEnabled: ObservableState<Boolean>,
    val showFailureToAddToBagSnackbar: ObservableState<Boolean>,
    val dismissFailureToAddToBagSnackbar: () -> Unit,
    val updateAccessibilityConfigurationOnResume: () -> Unit,
    val isLoggedIn: ObservableState<Boolean>,
    val isCatering: ObservableState<Boolean>,
    val coinsPerSpendMessage: ObservableState<Pair<String, String>>,
    val availableRewardsVisible: ObservableState<Boolean>,
    val onAvailableRewardsHeaderClicked: (visible: Boolean) -> Unit,
    val onSignInClicked: () -> Unit,
    val onSignUpClicked: () -> Unit,
    val cartAppliedPromoCode: ObservableState<*>,
    val showRedeemBottomSheet: ObservableState<Boolean>,
    val appliedRewards: ObservableState<*>,
    val availableRewardCardsListState: ObservableState<*>,
    val utensilsState: UtensilsState,
    val rewardsValidationModalFeedback: ObservableState<*>,
)
