/*
 * Registers the cart destination in a Compose navigation graph, reachable through a custom-scheme
 * link and through http and https web links. Each time the destination is composed, it sets up the
 * shared window chrome, gets a CartViewModel from Koin and draws CartDrawerScreen from that view
 * model's state. Results that other screens leave on the nav controller are passed into the view
 * model under fixed string keys. Each effect flow the view model exposes is collected and turned
 * into a navController call, so every route change collected from the cart happens in this
 * function.
 */
package com.mobile.potbelly.ui.cart

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.CartDrawerScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.Checkout
import com.mobile.potbelly.ui.ContactInfo
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.SignUp
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.isPreviousScreen
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.ui.popNavigateTo
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * controls is nullable, and when it is null the chrome setup is skipped while the screen still
 * renders.
 */
fun NavGraphBuilder.cartDrawerScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    // Eleven deep links, one custom scheme plus five hosts under both http and https, all map to
    // the same Cart route type and decode into the same arguments.
    val deepLink = listOf(
        navDeepLink<Cart>(basePath = "shopapp://cart"),
        navDeepLink<Cart>(basePath = "http://www.shop.example/cart"),
        navDeepLink<Cart>(basePath = "http://test.shop.example/cart"),
        navDeepLink<Cart>(basePath = "http://shop.example/cart"),
        navDeepLink<Cart>(basePath = "http://pickup.shop.example/cart"),
        navDeepLink<Cart>(basePath = "http://uat.shop.example/cart"),
        navDeepLink<Cart>(basePath = "https://www.shop.example/cart"),
        navDeepLink<Cart>(basePath = "https://test.shop.example/cart"),
        navDeepLink<Cart>(basePath = "https://shop.example/cart"),
        navDeepLink<Cart>(basePath = "https://pickup.shop.example/cart"),
        navDeepLink<Cart>(basePath = "https://uat.shop.example/cart"),
    )

    composable<Cart>(deepLinks = deepLink) { entry ->
        controls?.run {
            // reset() is called before the assignments below, so the values set here are the last
            // ones written for this destination.
            reset()
            title = stringResource(id = R.string.cart_drawer_screen)
            hideBottomNav = true
            showToolbar = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            // The close-X navigation button fits a drawer; the bag action is hidden and the
            // clear-bag action is shown instead.
            navigationAction = NavigationAction.CloseX
            showBasketAction = false
            showClearBagAction = true
        }

        val viewModel = koinViewModel<CartViewModel>()

        // State is read from the view model on each composition and passed straight into the
        // screen composable.
        viewModel.toState()
            .let { CartDrawerScreen(state = it) }

        // The route arguments are decoded here so addMoreItems can rebuild a Cart with the same
        // redeem flag and perks origin when returning from the menu.
        val cartScreen = entry.toRoute<Cart>()

        // Results are matched by these string keys and types, so any screen that sets one must use
        // exactly the same key and type.
        navController.GetOnceResult<Boolean>("redeemFlowInitiatedExternally") {
            viewModel.redeemFlowInitiatedExternally.value = it
        }
        navController.GetOnceResult<String>("perksMethodOrigin") {
            viewModel.perksMethodOrigin = it
        }
        navController.GetOnceResult<String>("perksCodeToRedeem") {
            viewModel.perksCodeToRedeem = it
        }
        navController.GetOnceResult<Boolean>("showProductAddedToast") {
            viewModel.updateShowAddedToBagToast(it)
        }
        navController.GetOnceResult<Boolean>("showProductAddedToastFromInCart") {
            viewModel.showSuccessComplexToast(it)
        }
        navController.GetOnceResult<String>("showProductFailureToastFromInCart") {
            viewModel.showFailureComplexToast(it)
        }

        // previousScreen only pops the cart itself off the back stack.
        CollectEffect(viewModel.previousScreen) {
            navController.popBackStack()
        }

        CollectEffect(viewModel.addMoreItems) { source ->
            val route = MenuPager(source, false)
            // When isPreviousScreen reports the menu route, two entries are popped before
            // popNavigateTo runs; otherwise popNavigateTo runs alone. Both branches pass the same
            // Cart arguments.
            if (navController.isPreviousScreen(route)) {
                navController.popBackStack()
                navController.popBackStack()
                navController.popNavigateTo(
                    route,
                    Cart(
                        redeemFlowInitiatedExternally =
                        cartScreen.redeemFlowInitiatedExternally,
                        perksMethodOrigin = cartScreen.perksMethodOrigin,
                    ),
                )
            } else {
                navController.popNavigateTo(
                    route,
                    Cart(
                        redeemFlowInitiatedExternally =
                        cartScreen.redeemFlowInitiatedExternally,
                        perksMethodOrigin = cartScreen.perksMethodOrigin,
                    ),
                )
            }
        }

        CollectEffect(viewModel.onSignIn) {
            // Sign-in and sign-up both pass the source tag "Bag".
            navController.navigateTo(Authentication(true, source = "Bag"))
        }

        CollectEffect(viewModel.onSignUp) {
            navController.navigateTo(SignUp(source = "Bag"))
        }

        CollectEffect(viewModel.onChangeClicked) {
            // isChangeMode is true here and false in navigateToOrderDetails below, which is the
            // only difference between the two OrderDetails routes.
            navController.navigateTo(OrderDetails(false, isChangeMode = true))
        }

        // A null productId becomes 0 and a null id falls back to RestaurantId.ZERO, so the
        // customization route always gets non-null values.
        CollectEffect(viewModel.editItem) { data ->
            navController.navigateTo(
                ProductCustomization(
                    menuCategoryId = "",
                    menuProductId = data.productId?.intValue(false) ?: 0,
                    productName = data.name,
                    productImage = data.imageUrl,
                    productDescription = data.description,
                    basketProductId = data.id?.toStringExpanded() ?: RestaurantId.ZERO.toStringExpanded(),
                    editProduct = true,
                )
            )
        }

        // This flow emits a ready-built route, which is navigated to as is;
        // navigateToInCartRewards works the same way.
        CollectEffect(viewModel.navigateProductCustomize) {
            navController.navigateTo(it)

        }

        // An authenticated checkout goes straight to Checkout, while a guest checkout goes to
        // ContactInfo first.
        CollectEffect(viewModel.onCheckoutAuthenticated) {
            navController.navigateTo(Checkout)
        }
        CollectEffect(viewModel.onCheckoutGuest) {
            navController.navigateTo(ContactInfo)
        }
        CollectEffect(viewModel.navigateToOrderDetails) {
            navController.navigateTo(OrderDetails(false, isChangeMode = false))
        }
        CollectEffect(viewModel.navigateToInCartRewards) {
            navController.navigateTo(it)
        }
    }
}
