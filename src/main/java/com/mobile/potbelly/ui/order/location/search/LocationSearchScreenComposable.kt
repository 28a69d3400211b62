/*
 * Registers the location search destination in a navigation graph. On entry it configures the
 * shared window controls and builds the screen from a Koin-provided view model. It then waits for
 * the view model's previousScreen effect, writes that result into the previous back stack entry's
 * saved state, and pops itself off the stack.
 */
package com.mobile.potbelly.ui.order.location.search

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreen
import com.mobile.potbelly.ui.LocationSearch
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.locationSearchScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    composable<LocationSearch> {
        controls?.let {
            with(it) {
                // Reset first so top-bar settings left by the previous destination don't carry
                // over before this screen's own values are applied.
                reset()
                title = stringResource(R.string.pickup_location)
                hideBottomNav = true
                showNavigationButton = true
                topBarStyle = TopBarStyle.Default
                navigationAction = NavigationAction.BackArrow
            }
        }

        val viewModel: LocationSearchViewModel = koinViewModel()
        LocationSearchScreen(viewModel.toState())
        // Hand the chosen prediction back to the previous screen, then leave
        CollectEffect(viewModel.previousScreen) {
            when (it) {
                // A null result clears the caller's search query to an empty string and sends no
                // coordinates.
                null -> {
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "searchQuery", ""
                    )
                }

                else -> {
                    with(navController.previousBackStackEntry?.savedStateHandle) {
                        this?.set("searchQuery", it.name)
                        this?.set(
                            "latLong", LatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                        )
                    }
                }
            }
            // The pop runs in both branches and after the writes. With no previous entry, the
            // writes are skipped but the pop still happens.
            navController.popBackStack()
        }
    }
}
