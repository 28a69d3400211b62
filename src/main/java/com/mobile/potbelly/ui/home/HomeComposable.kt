/*
 * Registers the home destination in a navigation graph and connects the home view model's one-shot
 * events to navigation. The extension builds a list of deep-link patterns and attaches them to the
 * Home route. Inside the destination it gets the view model from Koin, sets up the shared window
 * controls for guest or signed-in users, and reads a one-time back-stack result. It then starts a
 * coin balance fetch and renders HomeScreen from the view model's state. Each CollectEffect block
 * turns one view model event stream into a single navigation call.
 */
package com.mobile.potbelly.ui.home

import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.mobile.potbelly.compose.home.HomeScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.ExperienceSurvey
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderConfirmation
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

/**
 * When controls is null, no toolbar or bottom-navigation settings are applied; the destination
 * still registers and all event wiring below still runs.
 */
fun NavGraphBuilder.homeScreenComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    // The patterns cover the custom scheme plus http and https for each host, both bare and with
    // /home. They are built from the Authentication route type but attached to the Home
    // destination below.
    val deepLinks = listOf(
        navDeepLink<Authentication>(basePath = "shopapp://home"),
        navDeepLink<Authentication>(basePath = "shopapp:/"),
        navDeepLink<Authentication>(basePath = "http://www.shop.example/home"),
        navDeepLink<Authentication>(basePath = "http://test.shop.example/home"),
        navDeepLink<Authentication>(basePath = "http://shop.example/home"),
        navDeepLink<Authentication>(basePath = "http://pickup.shop.example/home"),
        navDeepLink<Authentication>(basePath = "http://uat.shop.example/home"),
        navDeepLink<Authentication>(basePath = "http://www.shop.example"),
        navDeepLink<Authentication>(basePath = "http://test.shop.example"),
        navDeepLink<Authentication>(basePath = "http://shop.example"),
        navDeepLink<Authentication>(basePath = "http://pickup.shop.example"),
        navDeepLink<Authentication>(basePath = "http://uat.shop.example"),
        navDeepLink<Authentication>(basePath = "https://www.shop.example/home"),
        navDeepLink<Authentication>(basePath = "https://test.shop.example/home"),
        navDeepLink<Authentication>(basePath = "https://shop.example/home"),
        navDeepLink<Authentication>(basePath = "https://pickup.shop.example/home"),
        navDeepLink<Authentication>(basePath = "https://uat.shop.example/home"),
        navDeepLink<Authentication>(basePath = "https://www.shop.example"),
        navDeepLink<Authentication>(basePath = "https://test.shop.example"),
        navDeepLink<Authentication>(basePath = "https://shop.example"),
        navDeepLink<Authentication>(basePath = "https://pickup.shop.example"),
        navDeepLink<Authentication>(basePath = "https://uat.shop.example"),
    )

    composable<Home>(deepLinks = deepLinks) {
        val viewModel = koinViewModel<HomeViewModel>()

        // reset() runs before the assignments, so anything it restores is then overwritten by the
        // values set here rather than the other way round.
        controls?.apply {
            reset()
            refreshToken()
            hideBottomNav = false
            showToolbar = true
            showBasketAction = true
            showNavigationButton = true
            val isGuest = !isAuthenticated

            // Guests get an empty title and the hamburger menu. The signed-in branch does not
            // touch title, so it keeps whatever reset() left.
            if (isGuest) {
                title = ""
                navigationAction = NavigationAction.HamburgerMenu
                topBarStyle = TopBarStyle.Guest
            } else {
                navigationAction = NavigationAction.Authenticated
                topBarStyle = TopBarStyle.Authenticated
            }
        }

        // The key must match the one used by the screen that sets the result. Only a true value
        // resumes the earlier flow (see onContinuePreviousFlowResult).
        navController.GetOnceResult("argContinuePreviousFlow") { shouldContinue: Boolean ->
            viewModel.onContinuePreviousFlowResult(shouldContinue)
        }

        // This call sits directly in the composable body, so it runs again every time this
        // destination recomposes, not only on first entry.
        viewModel.fetchCoinsBalance()

        CollectEffect(viewModel.onJoinPerksScreen) {
            navController.navigateTo(CreateAccount(source = "home screen"))
        }

        CollectEffect(viewModel.onViewAll) {
            // Categories is pushed before the pager, so pressing back from the reorder pager lands
            // on the category list.
            navController.navigateTo(MenuCategories("", "", fromDeepLink = false))
            navController.navigateTo(MenuPager("reorder", it))
        }

        CollectEffect(viewModel.onAddRecentClicked) {
            navController.navigateTo(it)
        }

        CollectEffect(viewModel.onSignInClicked) {
            navController.navigateTo(Authentication(false, source = "home screen"))
        }

        CollectEffect(viewModel.orderAsGuest) {
            navController.navigateTo(OrderRoute)
        }

        CollectEffect(viewModel.ctaUrlClicked) { ctaLink ->
            if (ctaLink.isNotEmpty()) {
                // A link that matches no destination in the graph, or fails to parse, throws here
                // and is dropped without navigating.
                try {
                    if (ctaLink.startsWith("shopapp:/", ignoreCase = true)) {
                        navController.navigate(ctaLink.toUri())
                    } else {
                        navController.navigate("shopapp://$ctaLink".replace("///", "//").toUri())
                    }
                } catch (e: Exception) {
                    // Links that cannot be navigated to are ignored.
                }
            } else {
                navController.navigateTo(OrderRoute)
            }
        }

        CollectEffect(viewModel.onReceiptScreen) {
            navController.navigateTo(
                OrderConfirmation(
                    orderId = it.orderId,
                    flybuyId = it.flybuyId,
                    isCatering = it.isCatering
                )
            )
        }

        HomeScreen(viewModel.toState())

        CollectEffect(viewModel.redeemRewardFromHome) {
            navController.navigateTo(it)
        }

        CollectEffect(viewModel.addMoreItems) {
            navController.navigate(MenuPager(it, false))
        }

        CollectEffect(viewModel.navigateToInCartRewards) {
            navController.navigateTo(it)
        }

        CollectEffect(viewModel.locationHandoff) {
            navController.navigate(OrderDetails(true, true))
        }

        CollectEffect(viewModel.navigateToCart) {
            navController.navigateTo(Cart())
        }

        CollectEffect(viewModel.productCustomizationScreen) {
            navController.navigateTo(it)
        }

        CollectEffect(viewModel.experienceSurvey) {
            navController.navigateTo(ExperienceSurvey(it.orderId, it.flybuyId, it.isCatering))
        }

        CollectEffect(viewModel.categoryListRedirect) {
            navController.navigateTo(MenuCategories("", "", categoryId = it, fromDeepLink = false))
        }
    }
}

/**
 * A false result does nothing, so the view model keeps its current state.
 */
private fun HomeViewModel.onContinuePreviousFlowResult(shouldContinue: Boolean) {
    if (shouldContinue) {
        continuePreviousFlow()
    }
}
