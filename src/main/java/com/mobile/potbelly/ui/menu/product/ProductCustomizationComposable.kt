/*
 * Registers the product customization destination in the navigation graph. It decodes the
 * ProductCustomization route, hides the shared window chrome, hands the route to a Koin-provided
 * view model and renders that view model's state. Four effect streams from the view model then
 * drive navigation to the cart, the menu, the upsell screen or back, each reading its arguments
 * from the same decoded route.
 */
package com.mobile.potbelly.ui.menu.product

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreen
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.UpsellScreen
import com.mobile.potbelly.ui.cart.UpsellViewType
import com.mobile.potbelly.ui.popNavigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.productCustomizationScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    // The destination is keyed by the ProductCustomization type, so the typed route decoded below
    // carries every argument the effects later reuse.
    composable<ProductCustomization> { backStackEntry ->
        val screen = backStackEntry.toRoute<ProductCustomization>()
        // reset() runs first so the three settings after it are not undone; when controls is null
        // the window chrome is left as it is.
        controls?.apply {
            reset()
            title = ""
            hideBottomNav = true
            showToolbar = false
        }

        val viewModel = koinViewModel<ProductCustomizationViewModel>()
        // Route arguments go to the view model once, on the first composition, so updateParams has
        // them before the screen state is read.
        remember(viewModel) { viewModel.updateParams(backStackEntry.toRoute<ProductCustomization>()) }

        // The state is read again on each recomposition, so the screen follows the view model as
        // options change.
        ProductCustomizationScreen(viewModel.toState())

        // The cart gets the offer's method as its perks origin and the perks code from this route;
        // a ProductCustomization built from the current route's fields is passed to popNavigateTo
        // with it.
        CollectEffect(viewModel.navigateToCartScreen) { offer ->
            navController.popNavigateTo(
                Cart(
                    perksMethodOrigin = offer.method,
                    perksCodeToRedeem = screen.perksCodeToRedeem
                ),
                ProductCustomization(
                    menuCategoryId = screen.menuCategoryId,
                    menuProductId = screen.menuProductId,
                    productName = screen.productName,
                    productImage = screen.productImage,
                    productDescription = screen.productDescription,
                    basketProductId = screen.basketProductId,
                    itemNameAdded = screen.itemNameAdded,
                    editProduct = screen.editProduct,
                    isPersonalizedMenu = screen.isPersonalizedMenu,
                    perksCodeToRedeem = screen.perksCodeToRedeem,
                    isUpsell = screen.isUpsell
                )
            )
        }

        // The route's isUpsell value picks how far back the menu effect goes.
        CollectEffect(viewModel.navigateToMenu) {
            when (screen.isUpsell) {
                // Two back steps: navigateUp leaves this screen, and popBackStack then removes the
                // entry beneath it.
                UpsellViewType.WRECK -> {
                    navController.navigateUp()
                    navController.popBackStack()
                }

                // One pop returns straight to the previous entry.
                UpsellViewType.BAG -> {
                    navController.popBackStack()
                }

                else -> {
                    // Any other isUpsell value opens MenuPager with fixed arguments, passing the
                    // current route again as popNavigateTo's second argument.
                    navController.popNavigateTo(
                        MenuPager("reorder", false),
                        ProductCustomization(
                            menuCategoryId = screen.menuCategoryId,
                            menuProductId = screen.menuProductId,
                            productName = screen.productName,
                            productImage = screen.productImage,
                            productDescription = screen.productDescription,
                            basketProductId = screen.basketProductId,
                            itemNameAdded = screen.itemNameAdded,
                            editProduct = screen.editProduct,
                            isPersonalizedMenu = screen.isPersonalizedMenu,
                            perksCodeToRedeem = screen.perksCodeToRedeem,
                            isUpsell = screen.isUpsell
                        )
                    )
                }
            }
        }

        // The upsell screen opens only for a new item with upsell enabled. Editing, or a disabled
        // upsell, goes back instead: editing with upsell enabled stores false for the toast flag,
        // and a disabled upsell stores true.
        CollectEffect(viewModel.navigateToBasket) { productAdded ->
            if (!productAdded.isEditProduct && !productAdded.upsellDisabled) {
                navController.popNavigateTo(
                    UpsellScreen(
                        itemNameAdded = productAdded.itemNameAdded,
                        perksCodeToRedeem = screen.perksCodeToRedeem,
                    ),
                    ProductCustomization(
                        menuCategoryId = screen.menuCategoryId,
                        menuProductId = screen.menuProductId,
                        productName = screen.productName,
                        productImage = screen.productImage,
                        productDescription = screen.productDescription,
                        basketProductId = screen.basketProductId,
                        itemNameAdded = screen.itemNameAdded,
                        editProduct = screen.editProduct,
                        isPersonalizedMenu = screen.isPersonalizedMenu,
                        perksCodeToRedeem = screen.perksCodeToRedeem,
                        isUpsell = screen.isUpsell
                    )
                )
            } else {
                // Lets the previous screen decide whether to show the "product added" toast
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "showProductAddedToast",
                    productAdded.upsellDisabled
                )
                // The flag must be written before this pop, because after it
                // previousBackStackEntry no longer points at the screen that reads the flag.
                navController.popBackStack()
            }
        }

        // Closing takes a single step back with navigateUp, with no saved state set.
        CollectEffect(viewModel.closeScreen) { navController.navigateUp() }
    }
}
