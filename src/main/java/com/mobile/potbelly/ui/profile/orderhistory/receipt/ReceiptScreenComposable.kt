/*
 * Registers the receipt destination in the navigation graph, sets up the shared window controls,
 * gets a ReceiptViewModel from Koin, draws ReceiptScreen from its state and turns the view model's
 * event flows into navigation calls.
 */
package com.mobile.potbelly.ui.profile.orderhistory.receipt

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.Receipt
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavHostController

fun NavGraphBuilder.receiptScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    this.composable<Receipt> {
        // If controls is null, this setup is skipped; reset() runs first, so the assignments after
        // it are the values left in effect for this screen.
        controls?.apply {
            reset()
            title = stringResource(R.string.receipt)
            hideBottomNav = true
            showBasketAction = false
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            navigationAction = NavigationAction.BackArrow
        }

        val viewModel = koinViewModel<ReceiptViewModel>()
        ReceiptScreen(state = viewModel.toState())
        // Each onAddRecentClicked emission is the destination passed to navigateTo; any
        // previousScreen emission pops back, and its value is not used.
        CollectEffect(viewModel.onAddRecentClicked) { navController.navigateTo(it) }
        CollectEffect(viewModel.previousScreen) { navController.navigateUp() }
    }
}
