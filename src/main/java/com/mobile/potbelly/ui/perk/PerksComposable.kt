/*
 * Registers the Perks destination in the navigation graph and makes it reachable from an
 * app-scheme link and several web-host deep links. Each time the destination composes, it resets
 * the shared window controls and sets them by login state. It then renders PerksScreen from a
 * Koin-provided PerksViewModel. Event flows from the model are collected and turned into
 * navigation calls, and Boolean results left by other screens under two keys are passed to the
 * model.
 */
package com.mobile.potbelly.ui.perk

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.PerksScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.Perks
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.perkScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    // Each host appears twice, once as the bare perks path and once with a {route} segment, so
    // links with or without a segment after perks both open this destination; the lambda ignores
    // its back stack entry, so no link argument is read here.
    composable<Perks>(
        deepLinks = listOf(
            navDeepLink<Perks>(basePath = "shopapp://perks"),
            navDeepLink<Perks>(basePath = "http://www.shop.example/perks"),
            navDeepLink<Perks>(basePath = "http://test.shop.example/perks"),
            navDeepLink<Perks>(basePath = "http://shop.example/perks"),
            navDeepLink<Perks>(basePath = "http://pickup.shop.example/perks"),
            navDeepLink<Perks>(basePath = "http://uat.shop.example/perks"),
            navDeepLink<Perks>(basePath = "https://www.shop.example/perks"),
            navDeepLink<Perks>(basePath = "https://test.shop.example/perks"),
            navDeepLink<Perks>(basePath = "https://shop.example/perks"),
            navDeepLink<Perks>(basePath = "https://pickup.shop.example/perks"),
            navDeepLink<Perks>(basePath = "https://uat.shop.example/perks"),

            navDeepLink<Perks>(basePath = "shopapp://perks/{route}"),
            navDeepLink<Perks>(basePath = "http://www.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "http://test.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "http://shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "http://pickup.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "http://uat.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "https://www.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "https://test.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "https://shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "https://pickup.shop.example/perks/{route}"),
            navDeepLink<Perks>(basePath = "https://uat.shop.example/perks/{route}"),
        ),
    ) { _ ->
        if (controls != null) {
            // reset runs first so values set by an earlier screen are cleared before this screen
            // applies its own, and isAuthenticated is read only after reset and refreshToken have
            // run.
            controls.reset()
            controls.refreshToken()
            // In the logged-out branch, navigationAction is not assigned, so it keeps whatever
            // reset left.
            if (controls.isAuthenticated) {
                controls.title = stringResource(R.string.perks).uppercase()
                controls.navigationAction = NavigationAction.Authenticated
                controls.topBarStyle = TopBarStyle.AuthenticatedWhite
            } else {
                controls.title = ""
                controls.topBarStyle = TopBarStyle.NoneGreen
            }
            // The navigation button follows login state, while the last three flags are set the
            // same way in both branches.
            controls.showNavigationButton = controls.isAuthenticated
            controls.hideBottomNav = false
            controls.showToolbar = true
            controls.showBasketAction = true
        }

        // The model comes from Koin and its state is mapped through toState for the screen.
        val model = koinViewModel<PerksViewModel>()
        PerksScreen(
            state = model.toState(),
        )

        // Each CollectEffect links one model event flow to one navigation call; here the event
        // value is itself the route to open.
        CollectEffect(model.redeemOnline) {
            navController.navigate(route = it)
        }
        // Both account entry points tag their route with the same source text so the target screen
        // can tell it was opened from perks.
        CollectEffect(model.joinPerks) {
            navController.navigate(route = CreateAccount(source = "perks screen"))
        }
        CollectEffect(model.signIn) {
            navController.navigate(route = Authentication(true, source = "perks screen"))
        }
        CollectEffect(model.navigateToCart) {
            navController.navigateTo(route = Cart())
        }
        // A result is acted on only when it is true; false or no result leaves the model
        // unchanged.
        navController.GetOnceResult("showSomethingWentWrong") { result: Boolean ->
            if (result)
                model.updateSomethingWentWrong(true)
        }
        navController.GetOnceResult("argContinuePreviousFlow") { result: Boolean ->
            if (result) {
                model.continuePreviousFlow()
            }
        }
        CollectEffect(model.locationHandoff) {
            navController.navigate(route = OrderDetails(true, true))
        }
        CollectEffect(model.addMoreItems) {
            // The value carried by the addMoreItems event becomes the first argument of MenuPager.
            navController.navigate(route = MenuPager(it, false))
        }

        // Both reward events carry their own route and open it through navigateTo rather than
        // navigate.
        CollectEffect(model.redeemRewardFromHome) { navController.navigateTo(route = it) }
        CollectEffect(model.navigateToInCartRewards) { navController.navigateTo(route = it) }
    }
}
