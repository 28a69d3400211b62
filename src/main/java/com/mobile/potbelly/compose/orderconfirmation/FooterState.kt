package com.mobile.potbelly.compose.orderconfirmation

import state.ObservableState

/**
 * Equality compares onClickJoinPerks by reference, so a fresh lambda gives an unequal state.
 */
data class FooterState(
    val isAuthenticated: ObservableState,
    val onClickJoinPerks: () -> Unit,
    val hasGuestUserSignedUp: ObservableState
)
