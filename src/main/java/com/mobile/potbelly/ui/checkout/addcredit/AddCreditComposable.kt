/*
 * Registers the add-credit destination in the navigation graph, pairing a Koin-provided
 * AddCreditViewModel with AddCreditScreen. When the view model emits a validated card, the event
 * is stored in one of two shared holders on CheckoutViewModel, chosen by the route's isSecondary
 * flag, and the screen then pops itself off the back stack.
 */
package com.mobile.potbelly.ui.checkout.addcredit

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreen
import com.mobile.potbelly.ui.AddCredit
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.checkout.CheckoutViewModel
import androidx.navigation.NavHostController
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.addCreditComposable(
    navController: NavHostController, controls: MainWindowControls?,
) {
    composable<AddCredit> { navBackStackEntry ->
        val isSecondary: Boolean = navBackStackEntry.toRoute<AddCredit>().isSecondary
        val viewModel: AddCreditViewModel = koinViewModel()

        // Dismissing makes the same navController.popBackStack() call as a successful validation below.
        AddCreditScreen(viewModel.toState(onDismissRequest = { navController.popBackStack() }))

        // Hand the validated card over to checkout, then close this screen.
        CollectEffect(viewModel.cardValidated) { event ->
            (if (isSecondary) CheckoutViewModel.secondaryCardValidated else CheckoutViewModel.cardValidated).value =
                event
            navController.popBackStack()
        }
    }
}
