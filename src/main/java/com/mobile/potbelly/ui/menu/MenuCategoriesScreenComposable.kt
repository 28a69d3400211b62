/*
 * Adds the menu categories destination to a navigation graph, reachable by its route or by any
 * listed deep link. Each composition reads the optional category and product names from the back
 * stack entry, sets the shared window controls and draws the screen from the view model's state.
 * It then pairs each of five view model event streams with a handler built by the private
 * functions below. Each handler is a factory that returns a suspend lambda, so the navController,
 * view model and names it captures are fixed when the lambda is built.
 */
package com.mobile.potbelly.ui.menu

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreen
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel
import com.mobile.potbelly.ui.menu.categories.toState
import events.CollectEffect
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import org.koin.androidx.compose.koinViewModel

/**
 * controls is nullable; when it is null the window setup is skipped and only the screen and its
 * event handling run.
 */
fun NavGraphBuilder.menuCategoriesScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    // Each of the four paths is listed under the custom schemes and under every host for both http
    // and https. A link opens this screen only if its exact scheme and host appear here, so adding
    // a host means adding all four paths for both schemes.
    composable<MenuCategories>(
        deepLinks = listOf(
            navDeepLink<MenuCategories>("sandwichshop://menu"),
            navDeepLink<MenuCategories>("sandwichshop://menu/{categoryName}"),
            navDeepLink<MenuCategories>("sandwichshop://menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("sandwichshop://location/{externalReference}"),
            navDeepLink<MenuCategories>("shopapp://menu"),
            navDeepLink<MenuCategories>("shopapp://menu/{categoryName}"),
            navDeepLink<MenuCategories>("shopapp://menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("shopapp://location/{externalReference}"),
            navDeepLink<MenuCategories>("http://www.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("http://www.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("http://www.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("http://www.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("http://sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("http://sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("http://sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("http://sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("http://test.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("http://test.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("http://test.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("http://test.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("http://pickup.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("http://pickup.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("http://pickup.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("http://pickup.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("http://uat.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("http://uat.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("http://uat.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("http://uat.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("https://www.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("https://www.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("https://www.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("https://www.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("https://sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("https://sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("https://sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("https://sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("https://test.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("https://test.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("https://test.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("https://test.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("https://pickup.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("https://pickup.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("https://pickup.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("https://pickup.sandwichshop.example/location/{externalReference}"),
            navDeepLink<MenuCategories>("https://uat.sandwichshop.example/menu"),
            navDeepLink<MenuCategories>("https://uat.sandwichshop.example/menu/{categoryName}"),
            navDeepLink<MenuCategories>("https://uat.sandwichshop.example/menu/{categoryName}/{productName}"),
            navDeepLink<MenuCategories>("https://uat.sandwichshop.example/location/{externalReference}")
        )
    ) { backStackEntry ->
        val selectedCategory = backStackEntry.arguments?.getString("categoryName") ?: ""
        val selectedProduct = backStackEntry.arguments?.getString("productName") ?: ""
        // koinViewModel resolves the view model through Koin for the current ViewModelStoreOwner,
        // so recompositions of this destination reuse one instance rather than building a new one
        // each time.
        val viewModel = koinViewModel<MenuCategoriesViewModel>()
        // This block runs on every recomposition, not once. The assignments follow reset() so they
        // are applied on top of whatever reset leaves.
        controls?.apply {
            // reset() runs first because the fields below rely on being set after it.
            reset()
            refreshToken()
            // The title is picked at each recomposition from the current catering flag: true gives
            // the catering order title, false the regular order title. If the flag changes, for
            // example through the result handled below, the title follows on the next
            // recomposition that reads it.
            title = stringResource(
                if (viewModel.isCateringMenu.value) R.string.order_catering_screen
                else R.string.order_screen
            )
            // This destination shows the bottom navigation, the toolbar and the basket action. It
            // hides the navigation button and uses the authenticated white top bar.
            hideBottomNav = false
            showToolbar = true
            showBasketAction = true
            showNavigationButton = false
            topBarStyle = TopBarStyle.AuthenticatedWhite
        }
        // Applies the catering flag handed back by another screen
        navController.GetOnceResult("isCateringMenu") { isCateringMenu: Boolean ->
            viewModel.updateCateringInformation(isCateringMenu)
        }
        // The screen receives only the state that toState builds from the view model. User actions
        // come back through the view model's event streams collected below.
        MenuCategoriesScreen(viewModel.toState())
        // The handoff event carries no data; the handler forwards the category and product read
        // from the deep link, so a link such as menu/{categoryName}/{productName} survives the
        // trip through order setup.
        CollectEffect(viewModel.launchLocationHandoffScreen,
            onLaunchLocationHandoffModal(
                navController,
                selectedCategory,
                selectedProduct
            )
        )
        // Navigates to Home with no arguments when the view model asks for it.
        CollectEffect(viewModel.launchHomeScreen, onLaunchHomeScreen(navController))
        // The event value is the category id, which opens the pager on that category. The handler
        // always passes false as the pager's second argument.
        CollectEffect(viewModel.launchMenuPagerScreen, onLaunchMenuPagerScreen(navController))
        // The event carries a pair of category id and product. The product image URL is built from
        // viewModel.imagePath at the moment the event is handled, not when the lambda was created.
        CollectEffect(viewModel.launchMenuProductScreen,
            onLaunchMenuProductScreen(
                navController,
                viewModel
            )
        )
        // Unlike the handoff event, this one also passes the current catering flag and sets
        // isChangeMode to true. The deep-link category and product are still forwarded, so they
        // are kept after a change too.
        CollectEffect(viewModel.onChangeClicked,
            onChange(navController, viewModel, selectedCategory, selectedProduct)
        )
    }
}

/** Opens the order setup, keeping the category and product a deep link asked for. */
private fun onLaunchLocationHandoffModal(
    navController: NavHostController,
    selectedCategory: String,
    selectedProduct: String,
): suspend (Unit) -> Unit = {
    navController.navigateTo(OrderDetails(categoryName = selectedCategory, productName = selectedProduct))
}

/**
 * Takes Unit because the home event carries no data; the lambda only navigates.
 */
private fun onLaunchHomeScreen(navController: NavHostController): suspend (Unit) -> Unit = {
    navController.navigateTo(Home)
}

/** Opens the menu pager on the category with the given id. */
private fun onLaunchMenuPagerScreen(navController: NavHostController): suspend (String) -> Unit = { categoryId ->
    navController.navigateTo(MenuPager(categoryId, false))
}

/** Opens a product's customisation from its category. */
private fun onLaunchMenuProductScreen(
    navController: NavHostController,
    viewModel: MenuCategoriesViewModel,
): suspend (Pair<String, MenuProductUIModel>) -> Unit = { (categoryId, product) ->
    navController.navigateTo(
        ProductCustomization(
            menuCategoryId = categoryId,
            menuProductId = product.id?.intValue(false),
            productName = product.name.orEmpty(),
            productImage = product.getProductImageUrl(viewModel.imagePath.value),
            productDescription = product.description,
        )
    )
}

/** Opens the order setup to change the restaurant, handoff or time of the current bag. */
private fun onChange(
    navController: NavHostController,
    viewModel: MenuCategoriesViewModel,
    selectedCategory: String,
    selectedProduct: String,
): suspend (Unit) -> Unit = {
    navController.navigateTo(
        OrderDetails(
            isCatering = viewModel.isCateringMenu.value,
            categoryName = selectedCategory,
            productName = selectedProduct,
            isChangeMode = true,
        )
    )
}
