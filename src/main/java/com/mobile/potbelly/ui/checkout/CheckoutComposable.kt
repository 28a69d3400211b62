package com.mobile.potbelly.ui.checkout

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.checkout.CheckoutScreen
import com.mobile.potbelly.ui.AddCredit
import com.mobile.potbelly.ui.AddGiftCard
import com.mobile.potbelly.ui.Checkout
import com.mobile.potbelly.ui.GuestOrderAlreadyPlaced
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.OrderConfirmation
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.PaymentOptions
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

/**
 * The checkout route: the basket's summary, tip and payment, and placing the order. Each event of
 * the view model opens the screen it names; a placed order's confirmation opens over Home.
 */
fun NavGraphBuilder.checkoutComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<Checkout> {
        val title = LocalContext.current.getString(R.string.checkout)
        if (controls != null) {
            controls.reset()
            controls.title = title
            controls.hideBottomNav = true
            controls.showNavigationButton = true
        }
        val viewModel: CheckoutViewModel = koinViewModel()

        CheckoutScreen(state = viewModel.toState(onDismiss = { navController.popBackStack() }))

        CollectEffect(viewModel.addCreditCard) { navController.navigate(AddCredit(false)) }
        CollectEffect(viewModel.addGiftCard) { navController.navigate(AddGiftCard(false)) }
        CollectEffect(viewModel.changePayment) { navController.navigate(PaymentOptions(false)) }
        CollectEffect(viewModel.changeSecondary) { navController.navigate(PaymentOptions(true)) }
        CollectEffect(viewModel.onChangeClicked) { navController.navigate(OrderDetails(returnToOriginatedScreen = true)) }
        CollectEffect(viewModel.redirectToGuestOrderAlreadyPlaced) { navController.navigate(GuestOrderAlreadyPlaced) }
        CollectEffect(viewModel.emptyRecentsGoHome) {
            navController.navigate(Home) { popUpTo(Checkout) { inclusive = true } }
        }
        CollectEffect(viewModel.showOrderConfirmation) { order ->
            // The placed order's bag, menu and setup are done, so Back from the confirmation leads Home.
            navController.navigate(OrderConfirmation(order.id, order.oloId, order.catering)) { popUpTo(Home) }
        }
    }
}
