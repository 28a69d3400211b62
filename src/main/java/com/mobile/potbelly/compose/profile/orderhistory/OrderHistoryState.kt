package com.mobile.potbelly.compose.profile.orderhistory

import androidx.compose.runtime.State

/**
 * The state of OrderHistoryScreen.  Represents all UI data needed to display the screen.
 */
data class OrderHistoryState(
    val recentOrdersList: State<List<OrderHistoryCardState>>,
    val isLoading: State<Boolean>,
    val onClickViewReceipt: (orderId: String) -> Unit,
    val onClickOrderAgain: (orderId: String) -> Unit,
    val onClickOrderDetails: (orderId: String) -> Unit,
    val onStartNewOrder: () -> Unit,
    // dialogs
    val showCateringResetDialog: State<Boolean>,
    val onCateringDialogConfirmation: (orderId: String) -> Unit,
    val dialogRecentOrderInformation: State<RecentOrderInformation?>,
    val hideCateringCreateCartDialog: () -> Unit,
)
