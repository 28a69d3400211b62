/*
 * Builds the debug screen state in composition by collecting the sync flag as Compose state and
 * binding the three actions to view model methods.
 */
package com.mobile.potbelly.ui.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
fun DebugHelperViewModel.toState(): DebugHelperScreenState {
    return DebugHelperScreenState(
        debugFlyBuySyncEnabled = debugFlyBuySyncEnabled.collectAsState(),
        onDebugFlyBuySyncToggled = ::onDebugFlyBuySyncToggled,
        onForceDeleteBasketClicked = ::onForceDeleteBasket,
        onForceAuthExpirationClicked = ::onForceAuthExpiration,
    )
}
