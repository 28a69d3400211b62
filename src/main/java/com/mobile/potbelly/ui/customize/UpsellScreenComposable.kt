/*
 * Registers the upsell destination in the navigation graph and maps the view model's one-shot
 * events to navigation. On entry, the shared window controls are reset to a layout with no toolbar
 * and no bottom navigation. Every exit except the empty-upsell pop hands popNavigateTo a rebuilt
 * copy of the upsell route as the route to remove. Going to the bag instead pops back when
 * isPreviousScreen reports the cart, passing the perks redeem details through that entry's saved
 * state.
 */
package com.mobile.potbelly.ui.customize

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.customize.UpsellCartScreen
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.UpsellScreen
import com.mobile.potbelly.ui.isPreviousScreen
import com.mobile.potbelly.ui.popNavigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.upsellCartScreenComposable(
    navController: NavController,
    controls: MainWindowControls?
) {
    composable<UpsellScreen> { backStackEntry ->
        controls?.apply {
            reset()
            refreshToken()
            title = stringResource(R.string.order_screen)
            hideBottomNav = true
            showToolbar = false
        }

        // Decoded arguments supply the perks origin, added item name and redeem code that every
        // exit path forwards.
        val args = backStackEntry.toRoute<UpsellScreen>()

        val vm = koinViewModel<UpsellCartScreenViewModel>()

        UpsellCartScreen(vm.toState())

        CollectEffect(vm.goToBagEvent) {
            navigateToBag(navController, args)
        }

        CollectEffect(vm.navigateToMenuEvent) {
            navigateToMenu(navController, args)
        }

        // Add-more-food and back-press events lead to the same menu route as navigateToMenuEvent.
        CollectEffect(vm.addMoreFoodEvent) {
            navigateToMenu(navController, args)
        }

        CollectEffect(vm.navigateProductCustomize) {
            navigateToProductCustomization(navController, it, args)
        }

        CollectEffect(vm.backPressedEvent) {
            navigateToMenu(navController, args)
        }

        // An event from isUpsellEmptyNavigate only pops this screen and does not open any other
        // route.
        CollectEffect(vm.isUpsellEmptyNavigate()) {
            navController.popBackStack()
        }
    }
}

/**
 * Copies the three arguments into a fresh UpsellScreen, which each caller passes to popNavigateTo
 * as the route to remove.
 */
private fun buildUpsellScreenRoute(
    args: UpsellScreen
) = UpsellScreen(
    args.perksMethodOrigin,
    args.itemNameAdded,
    args.perksCodeToRedeem
)

internal fun navigateToBag(
    navController: NavController,
    args: UpsellScreen
) {
    if (navController.isPreviousScreen(Cart())) {
        // Hand the redeem details back to the cart screen before returning to it
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("redeemFlowInitiatedExternally", true)
            set("perksMethodOrigin", args.perksMethodOrigin)
            set("perksCodeToRedeem", args.perksCodeToRedeem)
        }
        // Popping only after the keys are written means the cart entry already holds them when it
        // becomes current again.
        navController.popBackStack()
    } else {
        // Otherwise the perks details travel as arguments of a new Cart route.
        navController.popNavigateTo(
            Cart(
                perksMethodOrigin = args.perksMethodOrigin,
                perksCodeToRedeem = args.perksCodeToRedeem
            ),
            buildUpsellScreenRoute(args)
        )
    }
}

internal fun navigateToMenu(
    navController: NavController,
    args: UpsellScreen
) {
    // Every menu exit opens the literal "reorder" category with shouldCreateBasket false,
    // whichever event triggered it.
    navController.popNavigateTo(
        route = MenuPager(
            menuCategoryId = "reorder",
            shouldCreateBasket = false
        ),
        removedRoute = buildUpsellScreenRoute(args)
    )
}

internal fun navigateToProductCustomization(
    navController: NavController,
    productCustomization: ProductCustomization,
    args: UpsellScreen
) {
    // The destination arrives whole from the view model event; only the upsell route is supplied
    // here.
    navController.popNavigateTo(
        route = productCustomization,
        removedRoute = buildUpsellScreenRoute(args)
    )
}
