package com.mobile.potbelly.compose.home

import com.mobile.potbelly.compose.order.location.BluetoothPermissionState
import com.mobile.potbelly.compose.order.location.NotificationPermissionState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import state.ObservableState

/**
 * Everything the home screen reads and every action it can trigger, gathered in one value so the
 * UI needs no other source. Because it is a data class holding lambdas, equals compares those
 * lambdas by reference, so two instances built with fresh lambdas never compare equal. Several
 * fields are nullable, such as loyaltyCoins, orderAgainList and guestOrderAgain, so readers must
 * handle null separately from zero or an empty list.
 */
data class HomeScreenState(
    val onSignInClicked: () -> Unit,
    val onJoinPerksClicked: () -> Unit,
    val onOrderDetailsClicked: (imageURl: String, imageDescription: String, title: String) -> Unit,
    val onViewAllClicked: () -> Unit,
    val onAddRecentClicked: (recentOrderData: HomeOrderAgainCardData) -> Unit,
    val onOrderAsGuestClicked: () -> Unit,
    val onCTAClicked: (url: String, openInWebView: Boolean, isExternal: Boolean) -> Unit,
    val updateAccessibilityConfigurationOnResume: () -> Unit,
    val isAccessibilityEnabled: ObservableState<Boolean>,
    val isTalkbackEnabled: ObservableState<Boolean>,
    val showLoading: ObservableState<Boolean>,
    val isInCartLoading: ObservableState<Boolean>,
    val homeContentCards: ObservableState<List<HomeContentCardData>>,
    val loyaltyCoins: ObservableState<Int?>,
    val notificationPermissionState: NotificationPermissionState,
    val bluetoothPermissionState: BluetoothPermissionState,
    val orderAgainList: ObservableState<List<HomeOrderAgainUserData>?>,
    val guestOrderAgain: ObservableState<HomeOrderAgainGuestData?>,
    val showCateringResetDialog: ObservableState<Boolean>,
    val orderStatusDrawerState: OrderStatusDrawerState,
    val onCateringDialogConfirmation: (prevPickupMethod: PickupMethod) -> Unit,
    val dialogRecentOrderInformation: ObservableState<HomeOrderAgainCardData?>,
    val hideCateringCreateCartDialog: () -> Unit,
    val onClickAddRewardToBagFromHome: (rewardId: Int?, rewardName: String?) -> Unit,
    val onClickLoyaltyCardUseCoins: () -> Unit,
    val onViewPromotion: (String, String?) -> Unit,
    val showRedeemCateringErrorMessage: ObservableState<Boolean>,
    val onDismissRedeemCateringErrorMessage: () -> Unit,
    val isAuthenticated: ObservableState<Boolean>,
    val suggestionData: SuggestionData,
    val isLoadingContentCards: ObservableState<Boolean>,
    val isLoadingOrderAgain: ObservableState<Boolean>,
    val isLoadingSuggestions: ObservableState<Boolean>,
    val rewardsValidationModalFeedback: ObservableState<Boolean>
)
