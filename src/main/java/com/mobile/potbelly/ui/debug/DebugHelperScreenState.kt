/*
 * Carries the switch value and the three callbacks that DebugHelperScreen reads and invokes.
 */
package com.mobile.potbelly.ui.debug

import androidx.compose.runtime.State

data class DebugHelperScreenState(
    val debugFlyBuySyncEnabled: State<Boolean>,
    val onDebugFlyBuySyncToggled: (Boolean) -> Unit,
    val onForceDeleteBasketClicked: () -> Unit,
    val onForceAuthExpirationClicked: () -> Unit
)
