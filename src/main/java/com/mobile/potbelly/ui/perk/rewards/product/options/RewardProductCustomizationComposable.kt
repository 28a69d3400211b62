/*
 * Registers the navigation destination for the reward product customization bottom sheet. The
 * destination reads its route arguments and sets the window controls to hide the toolbar and
 * bottom navigation. It then passes the arguments to a Koin-provided view model and renders the
 * sheet from that view model's state. Two view model events drive navigation: finishing goes to
 * the cart with the perks code, and closing goes back.
 */
package com.mobile.potbelly.ui.perk.rewards.product.options

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheet
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.PerksProductSelection
import com.mobile.potbelly.ui.RewardProductCustomization
import com.mobile.potbelly.ui.isPreviousScreen
import com.mobile.potbelly.ui.popNavigateTo
import events.observe
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.rewardProductCustomizationBottomSheetComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) = composable<RewardProductCustomization>(
    deepLinks = listOf()
) { backStackEntry ->
    val args = backStackEntry.toRoute<RewardProductCustomization>()
    // Reset runs before the assignments below so that they are the values left in effect.
    controls?.reset()
    controls?.title = ""
    controls?.hideBottomNav = true
    controls?.showToolbar = false
    val viewModel: RewardProductCustomizationViewModel = koinViewModel()
    // Keyed on the view model, so the route parameters are passed once per instance rather than on
    // every recomposition.
    remember(viewModel) { viewModel.updateParams(backStackEntry.toRoute<RewardProductCustomization>()) }
    RewardProductCustomizationBottomSheet(
        viewModel.toState()
    )

    viewModel.navigateToBasket.observe { addProductModel ->
        navController.navigateUp()
        // When the previous screen is the cart, the redemption values go into its saved state
        // instead of building a new cart route.
        if (navController.isPreviousScreen(Cart())) {
            // Hand the redemption details back to the cart screen that is already on the stack.
            navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                savedStateHandle["redeemFlowInitiatedExternally"] = true
                savedStateHandle["perksMethodOrigin"] = args.originPerksMethod
                savedStateHandle["perksCodeToRedeem"] = args.perksCode
            }
            navController.popBackStack()
        } else {
            // A null perks code becomes an empty string for the product selection route.
            navController.popNavigateTo(
                Cart(true, perksMethodOrigin = args.originPerksMethod, perksCodeToRedeem = args.perksCode),
                PerksProductSelection(args.perksCode ?: "", args.originPerksMethod)
            )
        }
    }
    // The emitted flag is not read, so closing always just navigates up.
    viewModel.closeScreen.observe { shouldRedirect ->
        navController.navigateUp()
    }
}
