package com.mobile.potbelly.ui.checkout.addcredit

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreen
import com.mobile.potbelly.ui.AddCredit
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.checkout.CheckoutViewModel
import k0.b
import org.koin.androidx.compose.koinViewModel
import x6.r_2

fun NavGraphBuilder.addCreditComposable(
    navController: r_2, controls: MainWindowControls,
) {
    composable<AddCredit> { navBackStackEntry ->
        val isSecondary: Boolean = navBackStackEntry.toRoute<AddCredit>().isSecondary
        val viewModel: AddCreditViewModel = koinViewModel()

        // Dismissing makes the same navController.g() call as a successful validation below.
        AddCreditScreen(viewModel.toState(onDismissRequest = { navController.g() }))

        // Hand the validated card over to checkout, then close this screen.
        b(viewModel.cardValidated) { event ->
            (if (isSecondary) CheckoutViewModel.secondaryCardValidated else CheckoutViewModel.cardValidated).i(
                event
            )
            navController.g()
        }
    }
}
