package com.mobile.potbelly.compose.home

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.order.location.BluetoothPermissionState
import com.mobile.potbelly.compose.order.location.NotificationPermissionState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.utils.preview.menu.mockPersonalizedMenuUIModel
import com.mobile.potbelly.compose.utils.preview.menu.previewPersonalizedTrendingNow

/**
 * Preview fixture whose callbacks do nothing, so interactions in previews change no state. The
 * arguments are positional, so reordering SuggestionData's parameters silently reassigns these
 * values.
 */
val previewSuggestedData = SuggestionData(
    mutableStateOf(SuggestionsUIModel("1", "1", listOf(mockPersonalizedMenuUIModel, previewPersonalizedTrendingNow))),
    { _: MenuProductUIModel, _: Boolean -> },
    mutableStateOf(""),
    mutableStateOf(false),
    mutableStateOf(false),
    mutableStateOf(false),
    {},
    mutableStateOf(false),
    mutableStateOf(true),
    mutableStateOf(false),
    { _: Boolean -> }
)

/**
 * Everything the home screen reads and every action it can trigger, gathered in one value so the
 * UI needs no other source. Because it is a data class holding lambdas, equals compares those
 * lambdas by reference, so two instances built with fresh lambdas never compare equal. guestOrderAgain
 * and dialogRecentOrderInformation are nullable: no order to show.
 */
data class HomeScreenState(
    val onSignInClicked: () -> Unit,
    val onJoinPerksClicked: () -> Unit,
    val onOrderDetailsClicked: (id: String, oloId: String, isCatering: Boolean) -> Unit,
    val onViewAllClicked: () -> Unit,
    val onAddRecentClicked: (recentOrderData: RecentOrderUIModel) -> Unit,
    val onOrderAsGuestClicked: () -> Unit,
    val onCTAClicked: (url: String, item: DashboardConfigItemUIModel, index: Int) -> Unit,
    val updateAccessibilityConfigurationOnResume: () -> Unit,
    val isAccessibilityEnabled: State<Boolean>,
    val isTalkbackEnabled: State<Boolean>,
    val showLoading: State<Boolean>,
    val isInCartLoading: State<Boolean>,
    val homeContentCards: State<List<DashboardConfigItemUIModel>>,
    val loyaltyCoins: State<Int>,
    val notificationPermissionState: NotificationPermissionState,
    val bluetoothPermissionState: BluetoothPermissionState,
    val orderAgainList: State<List<RecentOrderUIModel>>,
    val guestOrderAgain: State<RecentOrderUIModel?>,
    val showCateringResetDialog: State<Boolean>,
    val orderStatusDrawerState: OrderStatusDrawerState,
    val onCateringDialogConfirmation: (recentOrder: RecentOrderUIModel) -> Unit,
    val dialogRecentOrderInformation: State<RecentOrderUIModel?>,
    val hideCateringCreateCartDialog: () -> Unit,
    val onClickAddRewardToBagFromHome: (item: DashboardConfigItemUIModel, index: Int) -> Unit,
    val onClickLoyaltyCardUseCoins: () -> Unit,
    val onViewPromotion: (DashboardConfigItemUIModel, Int) -> Unit,
    val showRedeemCateringErrorMessage: State<Boolean>,
    val onDismissRedeemCateringErrorMessage: () -> Unit,
    val isAuthenticated: State<Boolean>,
    val suggestionData: SuggestionData,
    val isLoadingContentCards: State<Boolean>,
    val isLoadingOrderAgain: State<Boolean>,
    val isLoadingSuggestions: State<Boolean>,
    val rewardsValidationModalFeedback: State<RewardRuleFeedbackUIModel?>
)
