/*
 * Registers the LocationMap destination on a navigation graph. It sets up the window controls,
 * gets a LocationViewModel from Koin, passes incoming navigation results into that view model, and
 * renders LocationScreen from the view model's state. Each event flow the view model exposes is
 * collected in its own LaunchedEffect and turned into one navigation step: opening authentication,
 * opening store details, opening location search, or returning to the previous screen with a
 * chosen restaurant id.
 */
package com.mobile.potbelly.ui.order.location

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.location.LocationScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.LocationMap
import com.mobile.potbelly.ui.LocationSearch
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.StoreDetails
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateTo
import org.koin.androidx.compose.koinViewModel

@Deprecated(
    message = "Migrated to Route-based navigation"
)
fun NavGraphBuilder.locationScreenComposable(
    navController: NavController,
    controls: MainWindowControls?
) {
    composable<LocationMap> {
        // Initialize UI with the window controls
        if (controls != null) {
            // reset() runs before the setters so that they apply on top of it.
            controls.reset()
            controls.setTitle(stringResource(R.string.pickup_location))
            controls.setHideBottomNav(true)
            controls.setShowNavigationButton(true)
            controls.setTopBarStyle(TopBarStyle.Default)
            controls.setNavigationAction(NavigationAction.BackArrow)
        }

        val locationViewModel: LocationViewModel = koinViewModel()

        // A String result under "deliveryAddress" goes to updateSearchText, and a LatLng result
        // under "latLong" goes to updateLatLong.
        navController.GetOnceResult<String>(
            "deliveryAddress",
            { text -> locationViewModel.updateSearchText(text) }
        )
        navController.GetOnceResult<LatLng>(
            "latLong",
            { latLong -> locationViewModel.updateLatLong(latLong) }
        )

        // Convert to UI state and render the screen
        LocationScreen(locationViewModel.toState())

        // Handle one-off events from the view model
        LaunchedEffect(locationViewModel.signInClick) {
            locationViewModel.signInClick.collect {
                navController.navigateTo(
                    Authentication(isFavoritesRequest = true, previousScreen = "favorite locations list")
                )
            }
        }

        LaunchedEffect(locationViewModel.previousScreen) {
            locationViewModel.previousScreen.collect { restaurantId ->
                navController.previousBackStackEntry?.savedStateHandle?.apply {
                    this["restaurantId"] = restaurantId
                    this["deliveryAddress"] = ""
                    this["deliveryCity"] = ""
                    this["deliveryZipCode"] = ""
                    this["deliveryComplements"] = ""
                    this["deliverySpecialInstructions"] = ""
                    this["deliveryStreet"] = ""
                    this["deliveryAddressId"] = ""
                }
                navController.popBackStack()
            }
        }

        // Because navController and the view model are also keys, the collector restarts if either
        // one changes. query.value is read at each emission, so the search opens with the current
        // query.
        LaunchedEffect(locationViewModel.searchAddressClick, navController, locationViewModel) {
            locationViewModel.searchAddressClick.collect {
                navController.navigateTo(
                    LocationSearch(
                        locationSearchTerm = locationViewModel.query.value
                    )
                )
            }
        }

        LaunchedEffect(locationViewModel.restaurantDetailsClick) {
            // The pair's first and second values become StoreDetails's two arguments, in that
            // order.
            locationViewModel.restaurantDetailsClick.collect { pair ->
                navController.navigateTo(StoreDetails(pair.first, pair.second))
            }
        }
    }
}
