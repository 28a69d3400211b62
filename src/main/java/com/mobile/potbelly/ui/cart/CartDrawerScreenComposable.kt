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
import effects.collectEffect
import org.koin.compose.viewmodel.koinViewModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

fun NavGraphBuilder.cartDrawerScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    // Each scheme and host is listed on its own; a cart link from any host or scheme not listed
    // here will not open this screen.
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
            reset()
            title = stringResource(id = R.string.cart_drawer_screen)
            hideBottomNav = true
            showToolbar = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            navigationAction = NavigationAction.CloseX
            showBasketAction = false
            showClearBagAction = true
        }

        val viewModel = koinViewModel<CartViewModel>()

        viewModel.toState()
            .let { CartDrawerScreen(state = it) }

        // The route is read here so its redeem flags can be passed on to the Cart entry rebuilt in
        // addMoreItems.
        val cartScreen = entry.toRoute<Cart>()

        // These string keys must match the ones the sending screen stores its result under; a
        // mismatch is not caught at compile time and the result simply never arrives.
        GetOnceResult<Boolean>(navController, "redeemFlowInitiatedExternally") {
            viewModel.redeemFlowInitiatedExternally.value = it
        }
        GetOnceResult<String>(navController, "perksMethodOrigin") {
            viewModel.perksMethodOrigin = it
        }
        GetOnceResult<String>(navController, "perksCodeToRedeem") {
            viewModel.perksCodeToRedeem = it
        }
        GetOnceResult<Boolean>(navController, "showProductAddedToast") {
            viewModel.updateShowAddedToBagToast(it)
        }
        GetOnceResult<Boolean>(navController, "showProductAddedToastFromInCart") {
            viewModel.showSuccessComplexToast(it)
        }
        GetOnceResult<String>(navController, "showProductFailureToastFromInCart") {
            viewModel.showFailureComplexToast(it)
        }

        viewModel.previousScreen.collectEffect {
            navController.popBackStack()
        }

        viewModel.addMoreItems.collectEffect { source ->
            val route = MenuPager(source, false)
            // When the menu pager is the screen just below, both it and the cart are popped before
            // navigating again.
            if (navController.isPreviousScreen(route)) {
                navController.popBackStack()
                navController.popBackStack()
                // Both branches rebuild Cart with this entry's redeemFlowInitiatedExternally and
                // perksMethodOrigin, so the redeem state survives the trip to the menu and back.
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

        viewModel.onSignIn.collectEffect {
            // "Bag" tags this screen as the entry point for sign-in and sign-up.
            navController.navigateTo(Authentication(true, entryPoint = "Bag"))
        }

        viewModel.onSignUp.collectEffect {
            navController.navigateTo(SignUp(entryPoint = "Bag"))
        }

        viewModel.onChangeClicked.collectEffect {
            // Change mode opens order details to edit the current order; navigateToOrderDetails
            // below opens the same screen with it off.
            navController.navigateTo(OrderDetails(false, isChangeMode = true))
        }

        // A null productId becomes 0 and a null id falls back to RestaurantId.NULL, so the
        // customization route always gets non-null values.
        viewModel.editItem.collectEffect{ data ->
            navController.navigateTo(
                ProductCustomization(
                    itemId = "",
                    productId = data.productId?.toInt() ?: 0,
                    name = data.name,
                    imageUrl = data.imageUrl,
                    description = data.description,
                    vendorId = data.id?.toString() ?: RestaurantId.NULL.toString(),
                    editMode = true,
                )
            )
        }

        viewModel.navigateProductCustomize.collectEffect {
            navController.navigateTo(it)

        }

        viewModel.onCheckoutAuthenticated.collectEffect {
            navController.navigateTo(Checkout)
        }
        viewModel.onCheckoutGuest.collectEffect {
            navController.navigateTo(ContactInfo)
        }
        viewModel.navigateToOrderDetails.collectEffect {
            navController.navigateTo(OrderDetails(false, isChangeMode = false))
        }
        viewModel.navigateToInCartRewards.collectEffect {
            navController.navigateTo(it)
        }
    }
}
