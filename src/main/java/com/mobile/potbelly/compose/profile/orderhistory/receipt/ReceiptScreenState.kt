package com.mobile.potbelly.compose.profile.orderhistory.receipt

import s1.w2_2

/**
 * Holds the receipt screen's values and the callbacks it triggers; nothing here computes or checks
 * them.
 */
class ReceiptScreenState(
    val isLoading: w2_2<Boolean>,
    val receipt: w2_2<*>,
    val readyTime: w2_2<String>,
    val onOrderAgainClicked: (Any?) -> Unit,
    val showCateringResetDialog: w2_2<Boolean>,
    val onCateringDialogConfirmation: (Any?) -> Unit,
    val dialogRecentOrderInformation: w2_2<*>,
    val hideCateringCreateCartDialog: () -> Unit,
)
