/*
 * Registers the PaymentOptions navigation destination, pairing a Koin-provided view model with its
 * screen and turning the model's one-shot events into navigation. The route's isSecondary flag is
 * copied into the model and decides which CheckoutViewModel stream gets the chosen account and
 * which add-card route opens.
 */
package com.mobile.potbelly.ui.checkout.paymentoptions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsScreen
import com.mobile.potbelly.ui.AddCredit
import com.mobile.potbelly.ui.AddGiftCard
import com.mobile.potbelly.ui.Checkout
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.PaymentOptions
import com.mobile.potbelly.ui.checkout.CheckoutViewModel
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.paymentOptionsComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<PaymentOptions> { navBackStackEntry ->
        val isSecondary = navBackStackEntry.toRoute<PaymentOptions>().isSecondary
        val model: PaymentOptionsViewModel = koinViewModel()
        // Assigned on every recomposition, before the screen state is built from the model.
        model.isSecondary.value = isSecondary

        PaymentOptionsScreen(state = model.toState(onDismissRequest = { navController.popBackStack() }))

        CollectEffect(model.accountSelected) {
            if (isSecondary)
                CheckoutViewModel.secondaryPaymentSelected.tryEmit(it)
            else
                CheckoutViewModel.paymentSelected.tryEmit(it)

            // After the account is handed to checkout, this options screen closes itself.
            navController.popBackStack()
        }

        CollectEffect(model.addCreditCard) {
            // popUpTo(Checkout) is not inclusive, so everything above Checkout, including this
            // entry, is cleared first, and back from AddCredit returns to Checkout.
            navController.navigate(AddCredit(isSecondary)) { popUpTo(Checkout) }
        }

        CollectEffect(model.addGiftCard) {
            navController.navigate(AddGiftCard(isSecondary)) { popUpTo(Checkout) }
        }
    }
}
