/*
 * Registers the Scan destination in a navigation graph, reachable through the app scheme and
 * through http and https links on several hosts. When shown, the content sets up the shared window
 * controls, gets a ScanViewModel from Koin and renders ScanScreen from its converted state. It
 * also collects two view-model flows so that joining perks or signing in moves to the matching
 * destination.
 */
package com.mobile.potbelly.ui.scan

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.mobile.potbelly.compose.scan.ScanScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.Scan
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavHostController

fun NavGraphBuilder.scanScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<Scan>(
        deepLinks = listOf(
            navDeepLink { uriPattern = "shopapp://scan" },
            navDeepLink { uriPattern = "http://www.shop.example/scan" },
            navDeepLink { uriPattern = "http://test.shop.example/scan" },
            navDeepLink { uriPattern = "http://shop.example/scan" },
            navDeepLink { uriPattern = "http://pickup.shop.example/scan" },
            navDeepLink { uriPattern = "http://uat.shop.example/scan" },
            navDeepLink { uriPattern = "https://www.shop.example/scan" },
            navDeepLink { uriPattern = "https://test.shop.example/scan" },
            navDeepLink { uriPattern = "https://shop.example/scan" },
            navDeepLink { uriPattern = "https://pickup.shop.example/scan" },
            navDeepLink { uriPattern = "https://uat.shop.example/scan" },
        )
    ) {
        scanScreenContent(controls, navController, it)
    }
}

@Composable
private fun AnimatedContentScope.scanScreenContent(
    controls: MainWindowControls?,
    navController: NavHostController,
    it: NavBackStackEntry,
) {
    // When controls is null, the window setup is skipped but the screen still renders. reset()
    // comes first so that the assignments below take effect over whatever it sets. This block sits
    // outside any effect, so it runs again on each recomposition.
    controls?.apply {
        reset()
        refreshToken()
        title = ""
        hideBottomNav = false
        showToolbar = false
        showBasketAction = true
        showNavigationButton = true
        navigationAction = NavigationAction.HamburgerMenu
        topBarStyle = TopBarStyle.NoneGreen
    }
    // koinViewModel resolves against the current ViewModelStoreOwner, which inside a nav
    // composable is the back stack entry, so recompositions get the same instance.
    val viewModel: ScanViewModel = koinViewModel()

    ScanScreen(state = viewModel.toState())

    // When clicking join perks, go to create account
    LaunchedEffect(viewModel.joinPerks, navController) {
        // collect suspends for the effect's lifetime, and each emission causes one navigation, so
        // two quick emissions navigate twice.
        viewModel.joinPerks.collect {
            navController.navigateTo(
                CreateAccount(
                    source = "scan screen"
                )
            )
        }
    }

    // When clicking sign in, go to sign in screen
    LaunchedEffect(viewModel.signIn, navController) {
        viewModel.signIn.collect {
            navController.navigateTo(
                Authentication(
                    returnPreviousScreen = true,
                    source = "scan screen"
                )
            )
        }
    }
}
