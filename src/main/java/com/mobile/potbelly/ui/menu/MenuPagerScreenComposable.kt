/*
 * Registers the menu pager destination in a navigation graph. It injects its view model and the
 * encrypted store, passes one-time results left by other screens to the view model, and renders
 * the pager from the view model's state. It also sets up the shared window chrome when controls
 * are supplied, and turns the view model's effects into navigation calls.
 */
package com.mobile.potbelly.ui.menu

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.MenuPagerScreen
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import store.EncryptedDataStore
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.session.SessionStore

internal fun NavGraphBuilder.menuPagerScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<MenuPager> {
        val viewModel: MenuPagerViewModel = koinViewModel()
        val dataStore = koinInject<EncryptedDataStore>()
        // Results posted under these keys by other destinations reach the view model here, before
        // the screen renders.
        navController.GetOnceResult("showProductAddedToast") { product: Boolean ->
            viewModel.showProductAddedToast(product)
        }
        navController.GetOnceResult("isCateringMenu") { isCateringMenu: Boolean ->
            viewModel.updateCateringInformation(isCateringMenu)
        }
        MenuPagerScreen(viewModel.toState())

        controls?.run {
            // The settings below are assigned after reset, so they are the values this screen
            // leaves in place.
            reset()
            refreshToken()
            // The cast expects the injected store to also be a SessionStore and throws
            // ClassCastException otherwise; a true catering flag selects the catering title.
            title = (
                if ((dataStore as SessionStore).isCateringMenu) stringResource(R.string.order_catering_screen)
                else stringResource(R.string.order_screen)
            )
            hideBottomNav = false
            showToolbar = true
            showBasketAction = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.AuthenticatedWhite
            navigationAction = NavigationAction.BackArrow
        }

        CollectEffect(viewModel.productCustomizationScreen) { customization ->
            navController.navigateTo(customization)
        }

        CollectEffect(viewModel.onChangeClicked) {
            // Tapping change opens order details with only the third flag set.
            navController.navigateTo(OrderDetails(false, false, true))
        }

        CollectEffect(viewModel.getNavigateToCart()) {
            navController.navigateTo(Cart())
        }

        CollectEffect(viewModel.getOnAddRecentFavoriteClicked()) { productNavGraph ->
            navController.navigateTo(productNavGraph)
        }
    }
}
