/*
 * Registers the Splash destination in a navigation graph. On entry it sets up the optional window
 * controls, gets a SplashViewModel from Koin and renders SplashScreen from its converted state.
 * Two view model streams then drive navigation: navigateToHome validates the basket before going
 * to Home, and navigateToUpdate goes to ForceUpdate, both passing Splash as popUpTo.
 */
package com.mobile.potbelly.ui.splash

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.mobile.potbelly.compose.splash.SplashScreen
import com.mobile.potbelly.ui.ForceUpdate
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.Splash
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.popNavigateTo

import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.splashScreenComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<Splash> {
        // With null controls the window chrome is left as it is, but the screen and its navigation
        // still run.
        controls?.apply {
            reset()
            setHideBottomNav(true)
            setShowToolbar(false)
            setTopBarStyle(TopBarStyle.None)
        }
        val viewModel = koinViewModel<SplashViewModel>()
        SplashScreen(
            state = viewModel.toState(),
        )
        viewModel.navigateToHome.CollectEffect {
            controls?.validateBasket()
            navController.popNavigateTo(
                destination = Home,
                popUpTo = Splash
            )
        }
        viewModel.navigateToUpdate.CollectEffect {
            navController.popNavigateTo(
                destination = ForceUpdate,
                popUpTo = Splash
            )
        }
    }
}
