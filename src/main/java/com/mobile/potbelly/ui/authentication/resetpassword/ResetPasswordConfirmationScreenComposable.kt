/*
 * Registers the reset-password confirmation destination in a navigation graph. On entry it
 * configures the shared main-window chrome, gets a Koin-provided view model, and renders the
 * screen from the state converted from that model. When the view model emits its back-to-sign-in
 * event, the back stack is popped.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordConfirmationScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.ResetPasswordConfirmation
import com.mobile.potbelly.ui.TopBarStyle
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.resetPasswordConfirmationScreenComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<ResetPasswordConfirmation> {
        // Update Main Window Actions
        controls?.apply {
            // reset() runs before the assignments, so the values set below are the ones that take
            // effect.
            reset()
            hideBottomNav = true
            showBasketAction = false
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            // Shows a close icon instead of the back arrow used on the reset screen.
            navigationAction = NavigationAction.CloseX
        }

        val model: ResetPasswordConfirmationViewModel = koinViewModel()
        val state = model.toState()
        ResetPasswordConfirmationScreen(state)

        // Handle Actions
        CollectEffect(model.actionBackToSignIn) {
            // No route is given, so this removes only the top entry.
            navController.popBackStack()
        }
    }
}
