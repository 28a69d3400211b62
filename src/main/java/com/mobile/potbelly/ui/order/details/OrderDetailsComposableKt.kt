/*
 * Registers the order details destination in the navigation graph, reachable from the listed
 * catering deep links, and binds it to an OrderDetailsViewModel obtained from Koin. Each time the
 * destination composes, it sets up the shared window controls, registers GetOnceResult listeners
 * for values other screens leave under fixed keys, and renders OrderDetailsScreen from three view
 * model states. It then observes view model events that decide where to navigate next. Address
 * results go into either the catering fields or the regular delivery fields, chosen by the view
 * model's catering selection at the moment each result is handled.
 */
package com.mobile.potbelly.ui.order.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.google.android.gms.maps.model.LatLng
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.order.details.HandoffOptions
import com.mobile.potbelly.compose.order.details.OrderDetailsScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.GetOnceResult
import com.mobile.potbelly.ui.HamburgerSignIn
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.LocationSearch
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuCategories
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.OrderRoute
import com.mobile.potbelly.ui.Profile
import com.mobile.potbelly.ui.StoreDetails
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.isPreviousScreen
import com.mobile.potbelly.ui.navigateClearTop
import com.mobile.potbelly.ui.navigateTo
import com.mobile.potbelly.ui.popNavigateTo
import app.checkout2.DeliveryMode
import events.observe
import org.koin.androidx.compose.koinViewModel

/**
 * Adds the OrderDetails route to the graph; controls may be null, in which case window chrome is
 * left untouched and the ongoing-order flag is sent as false.
 */
fun NavGraphBuilder.oldOrderDetailsScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    // Each deep link appears both with and without a trailing slash, for the two app schemes and
    // for every host under http and https, and all of them resolve to the same typed OrderDetails
    // route.
    composable<OrderDetails>(
        deepLinks = listOf(
            navDeepLink<OrderDetails>("deliapp://catering"),
            navDeepLink<OrderDetails>("shopapp://catering"),
            navDeepLink<OrderDetails>("http://www.deli.example/catering"),
            navDeepLink<OrderDetails>("http://test.deli.example/catering"),
            navDeepLink<OrderDetails>("http://deli.example/catering"),
            navDeepLink<OrderDetails>("http://pickup.deli.example/catering"),
            navDeepLink<OrderDetails>("http://uat.deli.example/catering"),
            navDeepLink<OrderDetails>("https://www.deli.example/catering"),
            navDeepLink<OrderDetails>("https://test.deli.example/catering"),
            navDeepLink<OrderDetails>("https://deli.example/catering"),
            navDeepLink<OrderDetails>("https://pickup.deli.example/catering"),
            navDeepLink<OrderDetails>("https://uat.deli.example/catering"),
            navDeepLink<OrderDetails>("deliapp://catering/"),
            navDeepLink<OrderDetails>("shopapp://catering/"),
            navDeepLink<OrderDetails>("http://www.deli.example/catering/"),
            navDeepLink<OrderDetails>("http://test.deli.example/catering/"),
            navDeepLink<OrderDetails>("http://deli.example/catering/"),
            navDeepLink<OrderDetails>("http://pickup.deli.example/catering/"),
            navDeepLink<OrderDetails>("http://uat.deli.example/catering/"),
            navDeepLink<OrderDetails>("https://www.deli.example/catering/"),
            navDeepLink<OrderDetails>("https://test.deli.example/catering/"),
            navDeepLink<OrderDetails>("https://deli.example/catering/"),
            navDeepLink<OrderDetails>("https://pickup.deli.example/catering/"),
            navDeepLink<OrderDetails>("https://uat.deli.example/catering/")
        )
    ) {
        if (controls != null) {
            // The reset comes first so that settings left by the previous destination are cleared
            // before this screen's values are assigned below.
            controls.reset()
            controls.refreshToken()
            controls.title = stringResource(R.string.order_details)
            controls.hideBottomNav = true
            controls.showToolbar = true
            controls.showNavigationButton = true
            controls.topBarStyle = TopBarStyle.Default
            controls.navigationAction = NavigationAction.CloseX
        }

        // Koin resolves the view model through the current ViewModelStoreOwner, so the same
        // instance is reused across recompositions of this entry.
        val viewModel = koinViewModel<OrderDetailsViewModel>()
        // Here it is the NavBackStackEntry, and toRoute decodes its arguments back into an
        // OrderDetails instance.
        val args = it.toRoute<OrderDetails>()
        val returnToOriginatedScreen = args.returnToOriginatedScreen

        addOnResultListeners(navController, viewModel)

        // This runs on every composition, so the view model always holds the controls' latest
        // ongoing-order flag.
        viewModel.updateHasOngoingOrder(controls?.hasOngoingOrder ?: false)

        OrderDetailsScreen(
            state = viewModel.toState(),
            locationState = viewModel.toLocationState(),
            deliveryAddressScreenState = viewModel.toDeliveryState(),
        )

        // Event observers are registered after the screen is emitted; their callbacks navigate
        // away from this entry.
        addLaunchCollectionCalls(viewModel, navController, returnToOriginatedScreen)
    }
}

@Composable
private fun addOnResultListeners(
    navController: NavHostController,
    viewModel: OrderDetailsViewModel
) {
    // The id arrives as a String, and toULong throws NumberFormatException for blank, negative or
    // non-numeric text.
    navController.GetOnceResult<String>("restaurantId") { restaurantId ->
        viewModel.setRestaurantById(restaurantId.toULong(), true)
    }

    // The catering check runs when the result arrives, not when the address screen was opened. The
    // form visibility update follows whichever branch was taken.
    navController.GetOnceResult<String>("deliveryAddress") { deliveryAddress ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringDeliveryAddress(deliveryAddress)
        } else {
            viewModel.updateDeliveryAddress(deliveryAddress)
        }
        viewModel.updateShowDeliveryAddressForm()
    }

    navController.GetOnceResult<String>("searchQuery") { query ->
        viewModel.updateSearchQuery(query)
        // The empty query is stored first, and then every restaurant selection is cleared, so
        // clearing a search also drops the chosen restaurant.
        if (query.isEmpty()) {
            viewModel.resetAllRestaurantSelection()
        }
    }

    // The id, street, city, zip code, complement and instructions results all follow the same
    // catering-or-regular split, each one routed independently as it arrives.
    navController.GetOnceResult<String>("deliveryAddressId") { addressId ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringDeliveryAddressId(addressId)
        } else {
            viewModel.updateDeliveryAddressId(addressId)
        }
    }

    navController.GetOnceResult<String>("deliveryStreet") { street ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringDeliveryAddressStreet(street)
        } else {
            viewModel.updateDeliveryAddressStreet(street)
        }
    }

    navController.GetOnceResult<String>("deliveryCity") { deliveryCity ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringDeliveryAddressCity(deliveryCity)
        } else {
            viewModel.updateDeliveryAddressCity(deliveryCity)
        }
    }

    navController.GetOnceResult<String>("deliveryZipCode") { postalCode ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringDeliveryAddressPostalCode(postalCode)
        } else {
            viewModel.updateDeliveryAddressPostalCode(postalCode)
        }
    }

    navController.GetOnceResult<String>("deliveryComplements") { addressComplement ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringAddressComplement(addressComplement)
        } else {
            viewModel.updateAddressComplement(addressComplement)
        }
    }

    navController.GetOnceResult<String>("deliverySpecialInstructions") { addressInstructions ->
        if (viewModel.isCateringSelected()) {
            viewModel.updateCateringAddressInstructions(addressInstructions)
        } else {
            viewModel.updateAddressInstructions(addressInstructions)
        }
    }

    navController.GetOnceResult<String>("selectedHandoffMethod") { handoffMethod ->
        viewModel.setSelectedHandoffMethod(handoffMethod)
    }

    // Only true changes anything; false leaves the current handoff and delivery mode as they are.
    navController.GetOnceResult<Boolean>("setHandoffAsPickup") { isPickupSelected ->
        if (isPickupSelected) {
            viewModel.updateHandoffAndDeliveryMode(HandoffOptions.PICK_UP, DeliveryMode.PICKUP)
        }
    }

    // The coordinates arrive as a Google Maps LatLng and are passed on unchanged.
    navController.GetOnceResult<LatLng>("latLong") { latLong ->
        viewModel.updateLatLongOnVM(latLong)
    }
}

@Composable
private fun addLaunchCollectionCalls(
    viewModel: OrderDetailsViewModel,
    navController: NavHostController,
    returnToOriginatedScreen: Boolean
) {
    // There are three outcomes. With an ongoing order, the previous screen is told which menu type
    // applies and this screen closes. Without one, if returnToOriginatedScreen is set, the
    // previous screen is flagged to continue its flow. Otherwise this screen closes and the menu
    // opens at the chosen category and product.
    viewModel.navigateToMenu.observe { catering ->
        if (catering.hasOngoingOrder) {
            // The value is written to the previous entry before any pop, so it is waiting when
            // that screen resumes. With no previous entry, the safe calls skip the write.
            navController.previousBackStackEntry?.savedStateHandle?.set("isCateringMenu", catering.isCateringMenu)

            // Coming from sign-in or the profile screen, the stack is cleared to Home and
            // MenuCategories is pushed with empty arguments; from any other screen this entry is
            // simply popped.
            if (navController.isPreviousScreen(HamburgerSignIn) || navController.isPreviousScreen(Profile)) {
                navController.navigateClearTop(Home)
                navController.navigateTo(MenuCategories("", "", "", "", false))
            } else {
                navController.popBackStack()
            }
        } else if (returnToOriginatedScreen) {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "argContinuePreviousFlow",
                true
            )
            navController.popBackStack()
        } else {
            // navigateUp removes this screen first, then popNavigateTo opens MenuCategories with
            // OrderRoute as its second argument.
            navController.navigateUp()
            navController.popNavigateTo(
                MenuCategories(
                    catering.categoryName,
                    catering.productName,
                    "",
                    "",
                    false
                ),
                OrderRoute
            )
        }
    }

    viewModel.signInClick.observe {
        // The source text is passed into the Authentication route along with the flag.
        navController.navigateTo(Authentication(true, source = "favorite locations list"))
    }

    viewModel.searchAddressClick.observe { address ->
        navController.navigateTo(LocationSearch(address))
    }

    viewModel.restaurantDetailsClick.observe { restaurant ->
        viewModel.updateObviLiaMessageToast("")
        navController.navigateTo(
            StoreDetails(
                restaurant.restaurantId,
                restaurant.isCatering
            )
        )
    }

    viewModel.onBackPressed.observe { goHome ->
        viewModel.updateObviLiaMessageToast("")
        // true clears the stack down to Home; false pops only this entry.
        when (goHome) {
            true -> {
                navController.navigateClearTop(Home)
            }
            false -> {
                navController.popBackStack()
            }
        }
    }
}
