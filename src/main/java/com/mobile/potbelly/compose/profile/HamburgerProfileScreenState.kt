/*
 * Groups the display values, observable Compose State and click callbacks for a profile screen, so
 * the screen only reads data and reports taps while the caller owns every change.
 */
package com.mobile.potbelly.compose.profile

import androidx.compose.runtime.State
import fragment.EntryConfigFieldsFragment

/**
 * Every field without a default must be passed, and showDialog is read-only State that this class
 * cannot change.
 */
data class HamburgerProfileScreenState(
    val currentTierLevelName: String = "",
    val onSignOutClicked: () -> Unit,
    val showDialog: State<Boolean>,
    val onShowDialog: () -> Unit,
    val onHideDialog: () -> Unit,
    val openUrl: (url: String) -> Unit,
    val appVersion: String = "",
    val isDebug: Boolean = false,
    val entryConfigList: State<List<EntryConfigFieldsFragment>>,
    val onMyAccountClicked: () -> Unit,
    val onOrderHistoryClicked: () -> Unit,
    val onCoinHistoryClicked: () -> Unit,
    val onPaymentMethodClicked: () -> Unit,
    val onCateringClicked: (url: String) -> Unit = {},
    val onDebugHelperClicked: () -> Unit = {}
)
