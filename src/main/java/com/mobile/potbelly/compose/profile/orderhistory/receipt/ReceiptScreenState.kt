/*
 * Bundles the values the receipt screen observes with the callbacks it invokes for reordering and
 * the catering dialog.
 */
package com.mobile.potbelly.compose.profile.orderhistory.receipt

import androidx.compose.runtime.State
import app.entity.RecentOrder

/**
 * State-typed fields let composables that read them recompose when the underlying value changes.
 */
class ReceiptScreenState(
    val isLoading: State<Boolean>,
    val receipt: State<RecentOrder?>,
    val readyTime: State<String>,
    val onOrderAgainClicked: (RecentOrder) -> Unit,
    val showCateringResetDialog: State<Boolean>,
    val onCateringDialogConfirmation: (RecentOrder) -> Unit,
    val dialogRecentOrderInformation: State<RecentOrder?>,
    val hideCateringCreateCartDialog: () -> Unit,
)
