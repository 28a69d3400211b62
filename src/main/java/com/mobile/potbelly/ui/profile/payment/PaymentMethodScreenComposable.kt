/*
 * Registers the profile payment-method destination in the navigation graph. Each time it composes,
 * it resets the optional window controls and sets them up for a titled toolbar with a back arrow
 * and no bottom navigation. It then obtains the view model from Koin, renders the screen from the
 * view model's converted state, and sends start-order events on to the nav controller.
 */
package com.mobile.potbelly.ui.profile.payment

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.profile.payment.PaymentMethodScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.ProfilePaymentMethod
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.paymentMethodScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<ProfilePaymentMethod> {
        // A null controls skips the window setup but still renders the screen.
        controls?.apply {
            reset()
            title = stringResource(R.string.payment_method)
            hideBottomNav = true
            showToolbar = true
            topBarStyle = TopBarStyle.Default
            showNavigationButton = true
            navigationAction = NavigationAction.BackArrow
        }
        // koinViewModel scopes the instance to this back-stack entry, so recomposition reuses it.
        val viewModel: PaymentMethodViewModel = koinViewModel()
        PaymentMethodScreen(viewModel.toState())

        // Opens the order flow whenever the view model emits a start-order event
        CollectEffect(viewModel.startOrder) { navController.navigateTo(OrderRoute) }
    }
}
