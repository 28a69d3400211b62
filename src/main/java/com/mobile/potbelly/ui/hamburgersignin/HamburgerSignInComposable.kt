/*
 * Registers the HamburgerSignIn destination in the navigation graph. It sets up the shared window
 * controls for a screen with a close button and no bottom navigation, then gets the view model and
 * renders the screen from its state. The view model's one-shot events are then turned into
 * navigation. When controls is null, no chrome is set and the app version falls back to "0".
 */
package com.mobile.potbelly.ui.hamburgersignin

import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.hamburgersignin.HamburgerSignInScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.DebugHelper
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.hamburgerSignInComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<HamburgerSignIn> {
        controls?.apply {
            // The fields below are assigned after reset(), so whatever reset() restores is
            // overridden for this screen.
            reset()
            title = stringResource(R.string.hamburger_sign_in_screen)
            hideBottomNav = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.NoneGreen
            navigationAction = NavigationAction.CloseX
        }

        val viewModel = koinViewModel<HamburgerSignInViewModel>().also {
            // The elvis operator covers both a null controls and a null appVersion. The value is
            // copied again each time this composable runs.
            it.appVersion = controls?.appVersion ?: "0"
        }

        HamburgerSignInScreen(viewModel.toState())

        CollectEffect(viewModel.signInScreen) {
            navController.navigateTo(Authentication(false, source = "home screen"))
        }
        CollectEffect(viewModel.joinNowScreen) {
            navController.navigateTo(CreateAccount(source = "home screen"))
        }
        // Catering links open as app deep links; order details is the fallback
        CollectEffect(viewModel.onCateringClicked) { url ->
            if (url.isNotEmpty()) {
                try {
                    navController.navigate("potbelly://$url".replace("///", "//").toUri())
                } catch (e: Exception) {
                    navController.navigateTo(OrderDetails(true,false,false, true))
                }
            } else {
                navController.navigateTo(OrderDetails(true,false,false, true))
            }
        }
        CollectEffect(viewModel.onDebugHelperClicked) {
            navController.navigateTo(DebugHelper)
        }
    }
}
