/*
 * Registers the SecurityJailbreak route in the navigation graph and sets up the shared window
 * controls before drawing SecurityScreen. On each composition, screenContent resets the optional
 * controls, refreshes the token, and then sets the title, bars, navigation action and top bar
 * style. If controls is null, all of that is skipped, but the screen still renders with a
 * SecurityViewModel from Koin.
 */
package com.mobile.potbelly.ui.securityjailbreack

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.SecurityJailbreak
import com.mobile.potbelly.ui.TopBarStyle
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.securityScreenComposable(
    controls: MainWindowControls?
) = composable<SecurityJailbreak> {
    screenContent(controls)
}

@Composable
private fun screenContent(
    controls: MainWindowControls?
) {
    // These calls sit in a composable body, so they run again on every recomposition, not just
    // once.
    controls?.reset()
    controls?.refreshToken()

    controls?.title = ""
    controls?.hideBottomNav = false
    controls?.showToolbar = false
    controls?.showBasketAction = false
    controls?.showNavigationButton = false
    controls?.navigationAction = NavigationAction.HamburgerMenu
    controls?.topBarStyle = TopBarStyle.NoneGreen

    // koinViewModel gives back the same instance across recompositions.
    val viewModel = koinViewModel<SecurityViewModel>()
    SecurityScreen(viewModel.toState())
}
