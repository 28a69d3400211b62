package com.mobile.potbelly.ui

import state.ObservableState

/**
 * Holds observable screen state plus callbacks; data-class equality compares lambdas by reference,
 * so instances built with fresh lambdas never compare equal. dismissNoInternetDialog defaults to a
 * no-op when omitted.
 */
data class PotbellyAppState(
    val navAction: ObservableState<NavAction?>,
    val centerTitle: ObservableState<String?>,
    val enableFlyBuySyncButton: ObservableState<Boolean>,
    val showAppBar: ObservableState<Boolean?>,
    val showBasketAction: ObservableState<Boolean?>,
    val showClearBagAction: ObservableState<Boolean?>,
    val showNavigationButton: ObservableState<Boolean?>,
    val hideBottomNav: ObservableState<Boolean?>,
    val useBottomNavAnimation: ObservableState<Boolean?>,
    val topNavStyle: ObservableState<TopNavStyle>,
    val isAuthenticated: ObservableState<AUTH_STATE>,
    val userInfo: ObservableState<UserInfo?>,
    val cartProductCount: ObservableState<Int?>,
    val clearBag: () -> Unit,
    val onBagIconClicked: (NavController) -> Unit,
    val showPickTimeDialog: ObservableState<Boolean>,
    val updateTimePickerVisibility: (Boolean, ReflectedSelectedDotScreen?, Int?) -> Unit,
    val updateOrderTimeMode: (mode: FulfilmentType, ReflectedSelectedDotScreen) -> Unit,
    val showNoInternetDialog: ObservableState<Boolean>,
    val dismissNoInternetDialog: () -> Unit = {},
    val onApiRetryClicked: () -> Unit
)
