/*
 * Registers the ProfileOrderHistory destination on a navigation graph. On each composition it
 * resets and fills in the optional window controls, gets an OrderHistoryViewModel from Koin scoped
 * to the current ViewModelStoreOwner, and renders OrderHistoryScreen from its state. The view
 * model exposes one-shot event streams, and this block maps each one to a navigation call: going
 * back, order details, a new order flow, a receipt, or the add-recent action.
 */
package com.mobile.potbelly.ui.profile.orderhistory

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderConfirmation
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.ProfileOrderHistory
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateClearTop
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.profileOrderHistoryComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<ProfileOrderHistory> {
        controls?.run {
            reset()
            title = stringResource(R.string.order_history)
            hideBottomNav = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            navigationAction = NavigationAction.BackArrow
        }
        val viewModel: OrderHistoryViewModel = koinViewModel(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current,
            ) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
        )

        OrderHistoryScreen(viewModel.toState())

        CollectEffect(viewModel.previousScreen) {
            navController.navigateUp()
        }
        // The event payload is unpacked field by field into an OrderConfirmation route, so any
        // field added to that route must also be filled in here from the event.
        CollectEffect(viewModel.showOrderDetails) {
            navController.navigateTo(
                OrderConfirmation(
                    orderId = it.orderId,
                    flybuyId = it.flybuyId,
                    isCatering = it.isCatering,
                ),
            )
        }

        CollectEffect(viewModel.startNewOrder) {
            navController.navigateClearTop(OrderRoute)
        }
        // Unlike order details, the receipt and add-recent events emit ready-made routes, and
        // these are passed to navigateTo unchanged.
        CollectEffect(viewModel.showOrderReceipt) {
            navController.navigateTo(it)
        }
        CollectEffect(viewModel.onAddRecentClicked) {
            navController.navigateTo(it)
        }
    }
}
