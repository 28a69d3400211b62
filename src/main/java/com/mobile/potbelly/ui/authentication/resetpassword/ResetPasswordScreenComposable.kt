/*
 * Registers the reset-password destination in a navigation graph. It sets the main-window chrome,
 * gets a Koin-provided view model and renders the screen from converted state. When the model
 * emits its recovery-email event, it moves on to the confirmation destination.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.ResetPassword
import com.mobile.potbelly.ui.ResetPasswordConfirmation
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.popNavigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.resetPasswordScreenComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<ResetPassword> {
        // Update Main Window Actions
        controls?.apply {
            reset()
            hideBottomNav = true
            showBasketAction = false
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            // A back arrow is used here, while the confirmation screen uses a close icon.
            navigationAction = NavigationAction.BackArrow
        }

        val model: ResetPasswordViewModel = koinViewModel()
        val state = model.toState()
        ResetPasswordScreen(state)

        // Handle Actions
        CollectEffect(model.actionRecoveryEmail) {
            // This runs once per emitted event, and ResetPassword is passed as the second route to
            // popNavigateTo.
            navController.popNavigateTo(
                ResetPasswordConfirmation,
                ResetPassword,
            )
        }
    }
}
