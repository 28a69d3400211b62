/*
 * Registers the navigation destination for picking a product for a perks reward, then turns the
 * view model's one-shot events into back-stack changes. Each composition gets the view model from
 * Koin, reads the PerksProductSelection route arguments, hides the toolbar and bottom nav, and
 * renders the bottom sheet from the converted state. The route's perks code and method origin go
 * into every Cart route built here. Either a fresh Cart is pushed, or they are handed to a Cart
 * already below this screen through its saved state.
 */
package com.mobile.potbelly.ui.perk.rewards

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionBottomSheet
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.Perks
import com.mobile.potbelly.ui.PerksProductSelection
import com.mobile.potbelly.ui.isPreviousScreen
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.ui.popNavigateTo
import events.observe
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.perksProductSelectionComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) = composable<PerksProductSelection> {
    val perksProductSelectionViewModel = koinViewModel<PerksProductSelectionViewModel>()
    val args = it.toRoute<PerksProductSelection>()

    controls?.apply {
        reset()
        title = ""
        hideBottomNav = true
        showToolbar = false
    }
    PerksProductSelectionBottomSheet(
        state = perksProductSelectionViewModel.toState(),
    )
    // Runs on every recomposition, so the view model always holds the origin from this route's
    // arguments.
    perksProductSelectionViewModel.perksMethodOrigin = args.perksMethodOrigin
    perksProductSelectionViewModel.navigateToCartScreen.observe {
        // The cart's method origin comes from the event, while the perks code comes from the
        // route; this selection entry is named as the route to remove.
        navController.popNavigateTo(
            route = Cart(
                perksMethodOrigin = it.method,
                perksCodeToRedeem = args.perksCode,
            ),
            removedRoute = PerksProductSelection(
                perksCode = args.perksCode,
                perksMethodOrigin = args.perksMethodOrigin,
            ),
        )
    }
    perksProductSelectionViewModel.navigateToBasket.observe {
        // The arguments must be written before popBackStack, because after popping,
        // previousBackStackEntry points at a different entry.
        if (navController.isPreviousScreen(Cart())) {
            // Hand the redeem arguments back to the cart already on the back stack
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("redeemFlowInitiatedExternally", true)
                set("perksMethodOrigin", args.perksMethodOrigin)
                set("perksCodeToRedeem", args.perksCode)
            }
            navController.popBackStack()
        } else {
            navController.navigate(
                route = Cart(
                    redeemFlowInitiatedExternally = true,
                    perksMethodOrigin = args.perksMethodOrigin,
                    perksCodeToRedeem = args.perksCode,
                ),
            ) {
                // Non-inclusive popUpTo keeps the anchor and drops everything above it, including
                // this screen. For example, Home then this screen becomes Home then Cart, so back
                // from Cart returns to Home.
                if (navController.isPreviousScreen(Home)) {
                    popUpTo(Home) {
                        inclusive = false
                    }
                } else {
                    popUpTo(Perks()) {
                        inclusive = false
                    }
                }
            }
        }
    }
    perksProductSelectionViewModel.cartScreen.observe {
        // Same branching as navigateToBasket: reuse a Cart directly below, otherwise push one
        // anchored on Home or Perks.
        if (navController.isPreviousScreen(Cart())) {
            // Hand the redeem arguments back to the cart already on the back stack
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("redeemFlowInitiatedExternally", true)
                set("perksMethodOrigin", args.perksMethodOrigin)
                set("perksCodeToRedeem", args.perksCode)
            }
            navController.popBackStack()
        } else {
            navController.navigate(
                route = Cart(
                    redeemFlowInitiatedExternally = true,
                    perksMethodOrigin = args.perksMethodOrigin,
                    perksCodeToRedeem = args.perksCode,
                ),
            ) {
                if (navController.isPreviousScreen(Home)) {
                    popUpTo(Home) {
                        inclusive = false
                    }
                } else {
                    popUpTo(Perks()) {
                        inclusive = false
                    }
                }
            }
        }
    }
    perksProductSelectionViewModel.previousScreen.observe {
        navController.navigateUp()
    }
    perksProductSelectionViewModel.previousScreenWithError.observe {
        // The flag is set on the screen being returned to before leaving, so that screen can read
        // it from its saved state.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("showSomethingWentWrong", true)
        }
        navController.navigateUp()
    }
    perksProductSelectionViewModel.rewardProductCustomizationScreen.observe {
        // The event value itself is the destination to open.
        navController.navigateTo(it)
    }
}
