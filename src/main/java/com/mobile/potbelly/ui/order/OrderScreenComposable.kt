/*
 * Registers the order destination in the navigation graph, reachable by its route or by deep link,
 * and on each composition configures the shared window controls, renders OrderScreen from the view
 * model's state and turns two model events into navigation. Category and product names read from
 * the current back stack entry are forwarded to whichever destination an event picks.
 */
package com.mobile.potbelly.ui.order

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.OrderScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.ui.popNavigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.orderScreenComposable(
    navController: NavController,
    controls: MainWindowControls?
) {
    // Any of the twelve base paths below opens this destination; they differ only in scheme and
    // host.
    composable<OrderRoute>(
        deepLinks = listOf(
            navDeepLink<OrderRoute>(basePath = "eatery://order"),
            navDeepLink<OrderRoute>(basePath = "shopapp://order"),
            navDeepLink<OrderRoute>(basePath = "http://www.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "http://test.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "http://eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "http://pickup.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "http://uat.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "https://www.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "https://test.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "https://eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "https://pickup.eatery.example/order"),
            navDeepLink<OrderRoute>(basePath = "https://uat.eatery.example/order")
        )
    ) {
        // Without controls the destination composes nothing, so no model is created and no event
        // is collected.
        val controls = controls ?: return@composable
        // Reset and token refresh run before the field assignments, so the values set below are
        // the ones in effect for this screen.
        controls.reset()
        controls.refreshToken()
        controls.title = stringResource(R.string.order_screen)
        controls.hideBottomNav = false
        controls.showToolbar = true
        controls.showBasketAction = true
        controls.showNavigationButton = false
        controls.topBarStyle = TopBarStyle.AuthenticatedWhite
        val model = koinViewModel<OrderViewModel>()
        // Deep link arguments come from the controller's current back stack entry
        val deeplinkCategoryName = navController.currentBackStackEntry?.arguments?.getString("categoryName") ?: ""
        // A missing argument becomes an empty string, which is still passed to both target routes.
        val deeplinkProductName = navController.currentBackStackEntry?.arguments?.getString("productName") ?: ""
        OrderScreen(model.toState())
        // Each showOrderDetails emission pushes OrderDetails with the names above.
        CollectEffect(model.showOrderDetails) {
            navController.navigateTo(
                route = OrderDetails(true, categoryName = deeplinkCategoryName, productName = deeplinkProductName)
            )
        }
        CollectEffect(model.navigateMenu) {
            // Both effects capture the names read in this composition, so the menu route gets the
            // same values OrderDetails would.
            navController.popNavigateTo(
                route = MenuCategories(
                    categoryName = deeplinkCategoryName,
                    productName = deeplinkProductName,
                ),
                removedRoute = OrderRoute,
            )
        }
    }
}
