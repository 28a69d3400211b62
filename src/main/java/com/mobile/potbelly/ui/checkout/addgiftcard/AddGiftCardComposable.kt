/*
 * Registers the add-gift-card destination in the navigation graph and shows its bottom sheet,
 * built from a Koin-provided view model. When the view model emits a gift card event, the handler
 * stores it in one of two shared CheckoutViewModel holders, chosen by the route's isSecondary
 * flag, and then pops back.
 */
package com.mobile.potbelly.ui.checkout.addgiftcard

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetScreen
import com.mobile.potbelly.ui.AddGiftCard
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.checkout.CheckoutViewModel
import com.mobile.potbelly.ui.checkout.GiftCardEvent
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.addGiftCardComposable(
    navController: NavController,
    controls: MainWindowControls?
) {
    composable<AddGiftCard> { navBackStackEntry ->
        val isSecondary = navBackStackEntry.toRoute<AddGiftCard>().isSecondary
        val viewModel = koinViewModel<AddGiftCardViewModel>()
        AddGiftCardBottomSheetScreen(
            viewModel.toState {
                // Dismissing the sheet only pops the back stack and sends no gift card event to
                // checkout.
                navController.popBackStack()
            }
        )
        CollectEffect(
            viewModel.giftCardEntered,
            { event: GiftCardEvent ->
                // Hand the entered gift card back to checkout, then close this screen
                (if (isSecondary) {
                    CheckoutViewModel.secondaryGiftCardEntered
                } else {
                    CheckoutViewModel.giftCardEntered
                }).value = event
                navController.popBackStack()
            }
        )
    }
}
