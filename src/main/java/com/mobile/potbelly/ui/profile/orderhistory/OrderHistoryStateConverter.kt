/*
 * Adapts OrderHistoryViewModel into an OrderHistoryState: each flow becomes Compose State that is
 * read during composition, and each user action is a bound reference to the view model's own
 * handler.
 */
package com.mobile.potbelly.ui.profile.orderhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryState

/**
 * Until their flows first emit, recentOrdersList reads an empty list and
 * dialogRecentOrderInformation reads null; the collectAsState calls with no argument need
 * StateFlows, which already hold a value.
 */
@Composable
fun OrderHistoryViewModel.toState(): OrderHistoryState =
    OrderHistoryState(
        recentOrdersList = filteredRecentOrders.collectAsState(emptyList()),
        isLoading = showLoading.collectAsState(),
        onClickViewReceipt = this::onClickViewReceipt,
        onClickOrderAgain = this::onClickOrderAgain,
        onClickOrderDetails = this::onClickOrderDetails,
        onStartNewOrder = this::onStartNewOrder,
        showCateringResetDialog = showCateringResetDialog.collectAsState(),
        onCateringDialogConfirmation = this::onCateringDialogConfirmation,
        dialogRecentOrderInformation = dialogRecentOrderInformation.collectAsState(null),
        hideCateringCreateCartDialog = this::hideCateringCreateCartDialog
    )
