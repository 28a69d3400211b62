/*
 * Turns the view model's streams into Compose State objects and bundles them, with view-model
 * callbacks, into one PotbellyAppState for the UI. Each collectAsState call subscribes for as long
 * as this composable stays in composition, so reading a State's value triggers recomposition on
 * each new emission.
 */
package com.mobile.potbelly.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun MainActivityViewModel.toState(): PotbellyAppState {

    // Calls without an initial value need StateFlow sources and start from their current value;
    // the others show their given default until the first emission.
    val navigationAction = this.navigationAction.collectAsState()
    val title = this.title.collectAsState("")
    val enableFlyBuySyncButton = this.enableFlyBuySyncButton.collectAsState(false)
    val showToolbar = this.showToolbar.collectAsState(false)
    val showBasketAction = this.showBasketAction.collectAsState(false)
    val showClearBagAction = this.showClearBagAction.collectAsState(false)
    val showNavigationButton = this.showNavigationButton.collectAsState(false)
    // Both hideBottomNav collections read the same flow, filling two separate constructor slots.
    val hideBottomNavBar = this.hideBottomNav.collectAsState()
    val hideBottomNavigation = this.hideBottomNav.collectAsState()
    val topBarStyle = this.topBarStyle.collectAsState()
    val cartProductCount = this.cartProductCount.collectAsState()
    val isAuthenticated = this.isAuthenticated.collectAsState(false)
    val userInfo = this.userInfo.collectAsState(null)
    val showPickTimeDialog = this.showPickTimeDialog.collectAsState(ShowTimerInformation())
    val showNoInternetDialog = this.showNoInternetDialog.collectAsState()

    // Arguments are positional, so this order must match PotbellyAppState's parameters;
    // updateShowNoInternetDialog is wrapped to always pass false.
    return PotbellyAppState(
        navigationAction,
        title,
        enableFlyBuySyncButton,
        showToolbar,
        showBasketAction,
        showClearBagAction,
        showNavigationButton,
        hideBottomNavBar,
        hideBottomNavigation,
        topBarStyle,
        isAuthenticated,
        userInfo,
        cartProductCount,
        ::showClearBagDialog,
        ::onBagIconClicked,
        showPickTimeDialog,
        ::updateTimePickerVisibility,
        ::updateOrderTimeMode,
        showNoInternetDialog,
        { updateShowNoInternetDialog(false) },
        ::onApiRetryClicked,
    )
}
