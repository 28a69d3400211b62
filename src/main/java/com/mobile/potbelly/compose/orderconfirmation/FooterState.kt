/*
 * Bundles footer inputs: two observable Compose State flags and a click callback.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.runtime.State

data class FooterState(
    val isAuthenticated: State<Boolean>,
    val onClickJoinPerks: () -> Unit,
    val hasGuestUserSignedUp: State<Boolean>
)
