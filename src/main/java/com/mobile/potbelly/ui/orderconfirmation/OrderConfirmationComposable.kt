/*
 * Registers the order-confirmation destination in the navigation graph. It sets the window chrome,
 * renders the screen from the view model's state and turns four one-shot view-model events into
 * navigation calls. Only the survey event carries data the route needs.
 */
package com.mobile.potbelly.ui.orderconfirmation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationScreen
import com.mobile.potbelly.ui.ExperienceSurvey
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderConfirmation
import com.mobile.potbelly.ui.SignUp
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

/**
 * The confirmation of a placed order (the view model reads the order's ids from the route). Its
 * events open the receipt, the experience survey once a pickup completes, sign-up, or home.
 */
fun NavGraphBuilder.orderConfirmationComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<OrderConfirmation> {
        // With no controls, the chrome is left unchanged. reset runs first so the previous
        // screen's settings do not carry over.
        if (controls != null) {
            controls.reset()
            controls.hideBottomNav = true
            controls.showNavigationButton = true
            controls.navigationAction = NavigationAction.CloseX
        }
        val viewModel: OrderConfirmationViewModel = koinViewModel()

        OrderConfirmationScreen(state = viewModel.toState())

        CollectEffect(viewModel.viewReceipt) { navController.navigate(it) }
        // The fixed source string tells the sign-up route where the user came from.
        CollectEffect(viewModel.onSignUp) { navController.navigate(SignUp(source = "order confirmation")) }
        CollectEffect(viewModel.experienceSurvey) { info ->
            navController.navigate(ExperienceSurvey(info.orderId, info.flybuyId, info.isCatering))
        }
        CollectEffect(viewModel.navigateToHome) {
            // popUpTo Home with inclusive removes any existing Home and everything above it, so
            // the stack ends with one new Home rather than Home stacked over this confirmation.
            navController.navigate(Home) { popUpTo(Home) { inclusive = true } }
        }
    }
}
