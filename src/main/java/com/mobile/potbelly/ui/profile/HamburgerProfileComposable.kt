/*
 * Registers the profile screen as a navigation destination and turns each event the profile
 * ViewModel emits into a navigation call. When the route is entered, it configures the shared
 * window controls if they exist. It then hands the app version to the ViewModel, renders the
 * screen from the ViewModel's state, and collects each event stream so a click or outcome moves to
 * another destination.
 */
package com.mobile.potbelly.ui.profile

import android.net.Uri

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.mobile.potbelly.compose.profile.HamburgerProfileScreen
import com.mobile.potbelly.ui.CoinsHistory
import com.mobile.potbelly.ui.DebugHelper
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.Profile
import com.mobile.potbelly.ui.ProfileMyAccount
import com.mobile.potbelly.ui.ProfileOrderHistory
import com.mobile.potbelly.ui.ProfilePaymentMethod
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateClearTop
import com.mobile.potbelly.ui.navigateTo

import events.CollectEffect

import org.koin.androidx.compose.koinViewModel

/**
 * controls is nullable; when it is null, the window chrome is left alone and the ViewModel gets
 * the fallback version string.
 */
fun NavGraphBuilder.hamburgerProfileComposable(navController: NavHostController, controls: MainWindowControls?) {
    // Every listed deep-link base path, whether a custom scheme or an http or https host, opens
    // this same Profile destination.
    composable<Profile>(
        deepLinks = listOf(
            navDeepLink<Profile>(basePath = "sandwichshop://profile"),
            navDeepLink<Profile>(basePath = "shopapp://profile"),
            navDeepLink<Profile>(basePath = "http://www.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "http://test.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "http://sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "http://pickup.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "http://uat.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "https://www.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "https://test.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "https://sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "https://pickup.sandwichshop.example/profile"),
            navDeepLink<Profile>(basePath = "https://uat.sandwichshop.example/profile"),
        ),
    ) {
        // The assignments come after reset(), so the values set here hold for this screen whatever
        // reset() restores.
        if (controls != null) {
            controls.reset()
            controls.refreshToken()
            controls.hideBottomNav = true
            controls.showNavigationButton = true
            controls.topBarStyle = TopBarStyle.LoyaltyTierListGreen
            controls.navigationAction = NavigationAction.CloseX
        }
        val hamburgerProfileViewModel: HamburgerProfileViewModel = koinViewModel()
        // The elvis operator supplies "0" whenever controls?.appVersion evaluates to null,
        // including when controls itself is null.
        hamburgerProfileViewModel.appVersion = controls?.appVersion ?: "0"
        val state = hamburgerProfileViewModel.toState()
        HamburgerProfileScreen(state)
        // Each CollectEffect pairs one ViewModel event stream with the navigation it triggers. The
        // screen composable only renders state; navigation happens here.
        CollectEffect(hamburgerProfileViewModel.myAccountClicked) {
            navController.navigateTo(ProfileMyAccount)
        }

        CollectEffect(hamburgerProfileViewModel.onCoinHistoryClicked) {
            navController.navigateTo(CoinsHistory)
        }

        CollectEffect(hamburgerProfileViewModel.orderHistoryClicked) {
            navController.navigateTo(ProfileOrderHistory)
        }

        CollectEffect(hamburgerProfileViewModel.onLogoutSuccess) {
            // get rid of the previous tabs and reload the main tab
            // create a new back stack with the main tab.
            navController.navigateClearTop(Home)
            // Sign-in is pushed after the stack is cleared, so going back from sign-in lands on
            // Home rather than on this profile screen.
            navController.navigateTo(HamburgerSignIn)
        }
        
        CollectEffect(hamburgerProfileViewModel.onPaymentMethod) {
            navController.navigateTo(ProfilePaymentMethod)
        }
        
        CollectEffect(hamburgerProfileViewModel.onCateringClicked) {
            if (it.isNotEmpty()) {
                // navigate(Uri) throws when no destination matches the link, and the catch then
                // falls back to catering order details.
                try {
                    navController.navigate(
                        Uri.parse(
                            "sandwichshop://$it".replace("///", "//"),
                        ),
                    )
                } catch (e: Exception){
                    navController.navigateTo(OrderDetails(true, isCatering = true))
                }
            } else {
                // An empty payload skips the deep link and goes straight to the same catering
                // fallback.
                navController.navigateTo(OrderDetails(true, isCatering = true))
            }
        }

        CollectEffect(hamburgerProfileViewModel.goToHomeScreen) {
            navController.navigateClearTop(Home)
        }

        CollectEffect(hamburgerProfileViewModel.onDebugHelperClicked) {
            navController.navigateTo(DebugHelper)
        }

    }
}
