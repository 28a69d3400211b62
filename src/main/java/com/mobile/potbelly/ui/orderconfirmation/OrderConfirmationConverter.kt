/*
 * Turns the order confirmation view model into a single OrderConfirmationState for Compose
 * screens. Each view model stream becomes a Compose State read by the screen, and each user action
 * becomes a reference back into the view model. Handoff, details, footer, Flybuy and permission
 * sections are built here as nested state objects, so the screen's UI gets its data and callbacks
 * only through this mapping.
 */
package com.mobile.potbelly.ui.orderconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.orderconfirmation.FooterState
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationDetailsState
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationState
import com.mobile.potbelly.compose.orderconfirmation.OrderHandoffSummaryState
import com.mobile.potbelly.compose.orderconfirmation.OrderTrackingLocationPermissionState
import com.mobile.potbelly.compose.orderconfirmation.OrderTrackingNotificationPermissionState
import com.mobile.potbelly.utils.extensions.asMutableState

/**
 * Must run inside composition. Each collectAsState call subscribes for as long as this call stays
 * in the composition, and each new emission recomposes the readers. Calls without an initial value
 * read a StateFlow's current value. Calls with one start with it, such as "" for the estimated
 * time or null for the restaurant, order and Flybuy order, until the first emission arrives.
 */
@Composable
fun OrderConfirmationViewModel.toState(): OrderConfirmationState {
    // isAuthenticated is collected separately for the top level, handoff and footer, so each holds
    // its own State. Some permission fields do not come from the view model: isLocationEnabled and
    // isNotificationEnabled start as true and notificationPermissionDenied as false, held by
    // remember across recompositions. forceRationale and location showSystemDialog start as false.
    // The visibility lambdas always pass true and never false.
    return OrderConfirmationState(
        handoffState = OrderHandoffSummaryState(
            isAuthenticated = isAuthenticated.collectAsState(),
            estimatedTimeStr = estimatedTimeStr.collectAsState(initial = ""),
            restaurant = restaurant.collectAsState(initial = null),
            isFavorite = isFavoriteLocation.collectAsState(),
            orderTimeMode = orderTimeMode.collectAsState(),
            onClickFavorite = ::onClickFavorite,
            onClickViewMap = ::onClickViewMap,
            onClickVendorPhoneNumber = ::onClickVendorPhoneNumber
        ),
        isAuthenticated = isAuthenticated.collectAsState(),
        showLoading = showLoading.collectAsState(),
        failedToLoadOrder = failedToLoadOrder.collectAsState(),
        orderDetailsState = OrderConfirmationDetailsState(
            order = order.collectAsState(initial = null),
            onClickViewReceipt = ::onClickViewReceipt
        ),
        footerState = FooterState(
            isAuthenticated = isAuthenticated.collectAsState(),
            onClickJoinPerks = ::onClickJoinPerks,
            hasGuestUserSignedUp = hasGuestUserSignedUp.collectAsState()
        ),
        flybuyOrder = flybuyOrder.collectAsState(initial = null),
        onCustomerStateChangeClicked = ::onCustomerStateChangeClicked,
        locationPermissionState = OrderTrackingLocationPermissionState(
            onConfirmLocationPermissionDialog = ::onConfirmLocationPermissionDialog,
            onDismissLocationPermissionDialog = ::onDismissLocationPermissionDialog,
            showLocationPermissionDialog = showLocationPermissionDialog.collectAsState(),
            // The dialog asks for the permission type it shows; the view model only records that
            // it is showing.
            onUpdateLocationPermissionDialogVisibility = { onUpdateLocationPermissionDialogVisibility(true) },
            locationPermissionDenied = locationPermissionDenied.collectAsState(),
            forceRationale = false.asMutableState(),
            updateSystemDialogVisibility = { updateLocationSystemDialogVisibility(true) },
            onPermissionUpdated = ::onLocationPermissionGranted,
            updateLocationPermissionOnResume = ::updateLocationPermissionOnResume,
            isLocationEnabled = remember { mutableStateOf(true) },
            showSystemDialog = false.asMutableState()
        ),
        notificationPermissionState = OrderTrackingNotificationPermissionState(
            onConfirmNotificationPermissionDialog = ::onConfirmNotificationPermissionDialog,
            onDismissNotificationPermissionDialog = ::onDismissNotificationPermissionDialog,
            showNotificationPermissionDialog = showNotificationPermissionDialog.collectAsState(),
            showSystemDialog = showNotificationSystemDialog.collectAsState(),
            isNotificationEnabled = remember { mutableStateOf(true) },
            notificationPermissionDenied = remember { mutableStateOf(false) },
            onPermissionUpdated = ::onNotificationPermissionGranted,
        ),
        showFlybuyUI = showFlybuyUI.collectAsState(initial = false),
        // Clears the load failure flag
        dismissSnackbar = { updateFailedToLoadOrder(false) }
    )
}
