package com.mobile.potbelly.compose.profile.orderhistory

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

/**
 * The state of OrderHistoryScreen.  Represents all UI data needed to display the screen.
 */
data class OrderHistoryState(
    val recentOrdersList: State<List<MenuRecentOrderUIModel>>,
    val isLoading: State<Boolean>,
    val onClickViewReceipt: (order: MenuRecentOrderUIModel) -> Unit,
    val onClickOrderAgain: (order: MenuRecentOrderUIModel) -> Unit,
    val onClickOrderDetails: (order: MenuRecentOrderUIModel) -> Unit,
    val onStartNewOrder: () -> Unit,
    // dialogs
    val showCateringResetDialog: State<Boolean>,
    val onCateringDialogConfirmation: (order: MenuRecentOrderUIModel) -> Unit,
    val dialogRecentOrderInformation: State<MenuRecentOrderUIModel?>,
    val hideCateringCreateCartDialog: () -> Unit,
)
