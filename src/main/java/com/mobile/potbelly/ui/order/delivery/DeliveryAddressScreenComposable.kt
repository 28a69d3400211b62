package com.mobile.potbelly.ui.order.delivery

import android.annotation.SuppressLint
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R as AppResources
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreen
import com.mobile.potbelly.ui.DeliveryAddress
import com.mobile.potbelly.ui.LocationMap
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import org.koin.androidx.compose.koinViewModel

/**
 * Composable function for the Delivery Address screen.
 *
 * This function sets up the UI for the screen by configuring the main window controls and
 * preparing the screen's top bar settings. It also handles navigation with the [NavHostController]
 * and initializes the ViewModel to manage the screen's state.
 *
 * @param navController The [NavHostController] used to handle navigation actions.
 * @param controls An optional [MainWindowControls] instance to configure the main window UI,
 *                 including the top bar, navigation buttons, and title settings.
 */
@SuppressLint("MemberExtensionConflict")
fun NavGraphBuilder.deliveryAddressScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    // Both collectors below are keyed on their flow, so each restarts only if the view model hands
    // out a different flow, and stops when this destination leaves composition.
    composable<DeliveryAddress> {
        // Configure the main window controls for the Delivery Address screen
        controls?.apply {
            // Clears settings left by the previous destination before applying this screen's own.
            // With null controls the window is left unchanged. This block runs again on each
            // recomposition.
            reset()
            setTitle(stringResource(AppResources.string.delivery_address))
            setHideBottomNav(true)
            setShowNavigationButton(true)
            setTopBarStyle(TopBarStyle.Default)
            setNavigationAction(NavigationAction.BackArrow)
        }

        // Retrieve the DeliveryAddressViewModel from the current view model store owner
        val deliveryAddressViewModel = koinViewModel<DeliveryAddressViewModel>()

        // Display the Delivery Address screen using the provided state
        DeliveryAddressScreen(
            deliveryAddressScreenState = deliveryAddressViewModel.toState()
        )

        // Handle navigation triggers when the user decides to redirect to the location map
        LaunchedEffect(key1 = deliveryAddressViewModel.redirectToPickup) {
            // Writes the handoff flag onto the entry below this one before popping, because
            // afterwards previousBackStackEntry points one entry further down. The stored flag is
            // always true; fromHandoff only reaches the map route.
            deliveryAddressViewModel.redirectToPickup.collect { fromHandoff ->
                // Save the handoff flag in the previous back stack entry
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "setHandoffAsPickup",
                    value = true
                )
                // Pop back stack and navigate to the map screen
                navController.popBackStack()
                // Popping first lets the map replace this screen, so leaving the map returns to
                // the entry that received the flag.
                navController.navigateTo(
                    route = LocationMap(
                        isFromHandoff = fromHandoff
                    )
                )
            }
        }

        // Handle navigation triggers when a valid delivery address is selected
        LaunchedEffect(key1 = deliveryAddressViewModel.previousScreen) {
            // Fills the entry below this one before popping, for the same reason as the handoff
            // flag. Each text field is stored as a string. A key missing from the form becomes an
            // empty string, false for isFromRecentAddress, or null for restaurantId.
            deliveryAddressViewModel.previousScreen.collect { deliveryAddressForm ->
                // Save delivery address details in the previous back stack entry
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    set(
                        key = "deliveryAddress",
                        value = deliveryAddressForm.getOrDefault("deliveryAddress", "")
                            .toString()
                    )
                    set(
                        key = "deliveryCity",
                        value = deliveryAddressForm.getOrDefault("deliveryCity", "")
                            .toString()
                    )
                    set(
                        key = "deliveryZipCode",
                        value = deliveryAddressForm.getOrDefault("deliveryZipCode", "")
                            .toString()
                    )
                    set(
                        key = "deliveryComplements",
                        value = deliveryAddressForm.getOrDefault(
                            "deliveryComplements",
                            ""
                        ).toString()
                    )
                    set(
                        key = "deliverySpecialInstructions",
                        value = deliveryAddressForm.getOrDefault(
                            "deliverySpecialInstructions",
                            ""
                        ).toString()
                    )
                    set(
                        key = "deliveryStreet",
                        value = deliveryAddressForm.getOrDefault("deliveryStreet", "")
                            .toString()
                    )
                    set(
                        key = "deliveryAddressId",
                        value = deliveryAddressForm.getOrDefault("deliveryAddressId", "")
                            .toString()
                    )
                    set(
                        key = "isFromRecentAddress",
                        value = deliveryAddressForm.getOrDefault("isFromRecentAddress", false)
                    )
                    set(
                        key = "restaurantId",
                        value = deliveryAddressForm.getOrDefault("restaurantId", null)
                    )
                }
                // Pop back stack to the previous screen
                navController.popBackStack()
            }
        }
    }
}
