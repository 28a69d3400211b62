/*
 * Adapts the profile view model into a Compose screen state, forwarding each UI callback to its
 * matching view model method and exposing two of its streams as Compose State.
 */
package com.mobile.potbelly.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.profile.HamburgerProfileScreenState

/**
 * Must be called during composition because collectAsState subscribes there; new values of
 * showDialog and loyaltyConfigList then recompose readers, while isDebug stays false whatever the
 * view model holds.
 */
@Composable
fun HamburgerProfileViewModel.toState() = HamburgerProfileScreenState(
    onSignOutClicked = {
        onSignOutClicked()
    },
    showDialog = showDialog.collectAsState(),
    onShowDialog = {
        showSignOutDialog()
    },
    onCoinHistoryClicked = {
        onCoinHistoryClicked()
    },
    onHideDialog = {
        hideDialog()
    },
    appVersion = appVersion,
    isDebug = false,
    entryConfigList = loyaltyConfigList.collectAsState(),
    onDebugHelperClicked = {
        onDebugHelperClicked()
    },
    onMyAccountClicked = {
        onMyAccountClicked()
    },
    onOrderHistoryClicked = {
        onOrderHistoryClicked()
    },
    onPaymentMethodClicked = {
        onPaymentMethodClicked()
    },
    onCateringClicked = {
        onCateringClicked(it)
    },
    openUrl = {
        openUrl(it)
    }
)
