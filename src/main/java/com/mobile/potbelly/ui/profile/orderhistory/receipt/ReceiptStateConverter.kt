/*
 * Adapts ReceiptViewModel into ReceiptScreenState by collecting its flows as Compose State and
 * passing its handlers as bound references.
 */
package com.mobile.potbelly.ui.profile.orderhistory.receipt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenState

/**
 * isLoading and receipt are passed by position, so they must stay in the order of
 * ReceiptScreenState's first two parameters; dialogRecentOrderInformation reads null until its
 * flow emits.
 */
@Composable
fun ReceiptViewModel.toState(): ReceiptScreenState =
    ReceiptScreenState(
        isLoading.collectAsState(),
        this.receipt.collectAsState(),
        readyTime = this.readyTime.collectAsState(),
        onOrderAgainClicked = this::onOrderAgainClicked,
        showCateringResetDialog = showCateringResetDialog.collectAsState(),
        onCateringDialogConfirmation = this::onCateringDialogConfirmation,
        dialogRecentOrderInformation = dialogRecentOrderInformation.collectAsState(null),
        hideCateringCreateCartDialog = this::hideCateringCreateCartDialog
    )
