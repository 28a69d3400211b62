/*
 * Builds the screen state from the view model during composition. Clicks are wrapped as callbacks
 * into the view model, and allConfigList is collected as Compose State so config changes recompose
 * the screen.
 */
package com.mobile.potbelly.ui.hamburgersignin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.mobile.potbelly.compose.hamburgersignin.HamburgerSignInScreenState

@Composable
fun HamburgerSignInViewModel.toState(): HamburgerSignInScreenState {
    return HamburgerSignInScreenState(
        { -> onJoinNowClicked() },
        { -> onSignInClicked() },
        { url -> openUrl(url) },
        appVersion,
        allConfigList.collectAsState(),
        false,
        this::onDebugHelperClicked,
        this::onCateringClicked
    )
}
