/*
 * Registers the already-placed destination; its sheet's dismiss and okay actions both pop the back
 * stack, okay by way of a view model event.
 */
package com.mobile.potbelly.ui.checkout.guestorderplaced

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.GuestOrderAlreadyPlaced
import com.mobile.potbelly.ui.MainWindowControls
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.guestOrderAlreadyPlacedComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<GuestOrderAlreadyPlaced> {
        val viewModel = koinViewModel<GuestOrderAlreadyPlacedViewModel>()
        // Remembered per navController so the sheet gets the same callback across recompositions.
        val dismiss = remember(navController) {
            {
                navController.popBackStack()
                // popBackStack returns Boolean; this makes the lambda fit the () -> Unit callback
                // type.
                Unit
            }
        }

        GuestOrderAlreadyPlacedScreen(
            state = viewModel.toState(onDismissRequest = dismiss),
        )
        CollectEffect(
            viewModel.okayButtonClicked
        ) {
            navController.popBackStack()
        }
    }
}
