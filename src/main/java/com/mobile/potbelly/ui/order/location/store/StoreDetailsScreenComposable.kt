/*
 * Registers the store-details destination in the navigation graph, sets up the shared window
 * controls for it, and turns the view model's click events into back navigation. For the
 * drive-thru and in-shop choices, it writes the restaurant id and handoff method into the previous
 * entry's saved state and then pops back to that entry.
 */
package com.mobile.potbelly.ui.order.location.store

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.StoreDetails
import com.mobile.potbelly.ui.TopBarStyle
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.storeDetailsScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    composable<StoreDetails>(
    ) { backStackEntry ->
        controls?.reset()
        controls?.title = stringResource(R.string.store_details_title)
        controls?.hideBottomNav = true
        controls?.showToolbar = true
        controls?.topBarStyle = TopBarStyle.Default
        controls?.showNavigationButton = true
        controls?.navigationAction = NavigationAction.BackArrow
        // The back stack entry is handed to the view model's Koin factory, so the view model is
        // built with this destination entry as a parameter.
        val vm = koinViewModel<StoreDetailsViewModel>(
            parameters = { parametersOf(backStackEntry) }
        )
        StoreDetailsScreen(
            vm.toState()
        )
        // A restaurant-details click only returns to the previous screen and writes no result.
        CollectEffect(vm.restaurantDetailsClick) {
            navController.popBackStack()
        }
        // Hand the chosen store and handoff method back to the previous screen
        CollectEffect(vm.driveThruClick) { restaurantId ->
            navController.previousBackStackEntry?.savedStateHandle?.set<String?>("restaurantId", restaurantId.toStringExpanded())
            navController.previousBackStackEntry?.savedStateHandle?.set<String?>("selectedHandoffMethod", "drivethru")
            // Pop only after writing both keys, because once this entry is popped,
            // previousBackStackEntry no longer points to the screen that should receive them.
            navController.popBackStack()
        }
        CollectEffect(vm.inShopClick) { restaurantId ->
            navController.previousBackStackEntry?.savedStateHandle?.set<String?>("restaurantId", restaurantId.toStringExpanded())
            // In-shop uses the same keys as drive-thru, with the handoff value "pickup" instead of
            // "drivethru".
            navController.previousBackStackEntry?.savedStateHandle?.set<String?>("selectedHandoffMethod", "pickup")
            navController.popBackStack()
        }
    }
}
