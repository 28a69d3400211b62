/*
 * Registers the debug helper destination in the navigation graph. On entry it configures the main
 * window chrome, renders the screen from its Koin view model, and reacts to the view model's
 * one-shot events.
 */
package com.mobile.potbelly.ui.debug

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.DebugHelper
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.debugHelperComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<DebugHelper> {
        with(controls) {
            // Reset runs first so the settings below replace whatever the previous screen left.
            // When controls is null, every line in this block is skipped.
            this?.reset()
            this?.title = "Debug Helper"
            this?.hideBottomNav = true
            this?.showNavigationButton = true
            this?.topBarStyle = TopBarStyle.Default
            this?.navigationAction = NavigationAction.CloseX
        }

        val viewModel = koinViewModel<DebugHelperViewModel>()
        // toState is composable, so it must be called here inside the destination's content.
        DebugHelperScreen(viewModel.toState())

        CollectEffect(viewModel.updateFlyBuySyncChange) { isFlyBuySyncEnabled ->
            controls?.updateFlyBuySyncButton(isFlyBuySyncEnabled)
        }

        CollectEffect(viewModel.forceDeleteBasketEvent) {
            // Without controls, the basket event neither refreshes the count nor pops the back
            // stack. The auth event below still navigates Home.
            if (controls != null) {
                controls.refreshCartProductCount()
                navController.popBackStack()
            }
        }

        CollectEffect(viewModel.forceAuthExpirationEvent) {
            controls?.refreshCartProductCount()
            navController.navigateTo(Home)
        }
    }
}
