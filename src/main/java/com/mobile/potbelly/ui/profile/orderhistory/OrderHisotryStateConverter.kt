package com.mobile.potbelly.ui.profile.orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryState

/**
 * Returns a [OrderHistoryState] based on the current state of the [OrderHistoryViewModel]
 */
@Composable
fun OrderHistoryViewModel.toState(): OrderHistoryState = OrderHistoryState(
    recentOrdersList = filteredRecentOrders.collectAsState(emptyList()),
    isLoading = showLoading.collectAsState(),
    onClickViewReceipt = remember(this) { ::onClickViewReceipt },
    onClickOrderAgain = remember(this) { ::onClickOrderAgain },
    onClickOrderDetails = remember(this) { ::onClickOrderDetails },
    onStartNewOrder = remember(this) { ::onStartNewOrder },
    showCateringResetDialog = showCateringResetDialog.collectAsState(),
    dialogRecentOrderInformation = dialogRecentOrderInformation.collectAsState(initial = null),
    onCateringDialogConfirmation = remember(this) { ::onCateringDialogConfirmation },
    hideCateringCreateCartDialog = remember(this) { ::hideCateringCreateCartDialog }
)
