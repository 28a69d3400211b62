/*
 * Renders the home screen from one HomeScreenState. It reads the state's Compose State values
 * through property delegation, so a change to any of them recomposes this function, and it sends
 * user actions back through the state's callbacks. The authentication flag chooses the main
 * content. The order status drawer and at most one bag snackbar are layered at the bottom of a
 * full-size Box. A loader and the rewards feedback dialog are emitted after the Box, outside it.
 */
package com.mobile.potbelly.compose.home

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.RewardsFeedbackDialog
import com.mobile.potbelly.compose.dialogs.permission.RequestBluetoothPermission
import com.mobile.potbelly.compose.dialogs.permission.RequestNotificationPermission
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawer
import com.mobile.potbelly.compose.resources.transparent
import com.mobile.potbelly.compose.ui.CustomSnackbar
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.ToastData
import com.mobile.potbelly.compose.utils.ToastType

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(state: HomeScreenState){

    val rewardsValidationModalFeedback by state.rewardsValidationModalFeedback
    val showDrawer by state.orderStatusDrawerState.showDrawer
    val showAddedToBagToast by state.suggestionData.showAddedToBagToast
    val showFailureToBagToast by state.suggestionData.showFailureToBagToast
    val isAuthenticated by state.isAuthenticated
    val showLoading by state.showLoading
    val isInCartLoading by state.isInCartLoading

    // remember keeps each host across recompositions, so a snackbar being shown is not lost on the
    // next pass. Separate hosts keep the success and failure snackbars out of one queue.
    val addedToBagSnackbarHostState = remember { SnackbarHostState() }
    val failureToBagSnackbarHostState = remember { SnackbarHostState() }

    UpdateInformationOnResumeLifeCycle(state.updateAccessibilityConfigurationOnResume)

    // Permission prompts are only requested on API 33 and above
    if (Build.VERSION.SDK_INT >= 33) {

        // These values are read with .value inside the version check, so they are only observed on
        // API 33 and above.
        val showNotificationPermissionDialog =
            state.notificationPermissionState.showNotificationPermissionDialog.value
        val onUpdateNotificationPermissionDialogVisibility =
            state.notificationPermissionState.onUpdateNotificationPermissionDialogVisibility
        val showSystemDialog =
            state.notificationPermissionState.showSystemDialog.value
        val updateSystemDialogVisibility =
            state.notificationPermissionState.updateSystemDialogVisibility
        val onMarkCurrentSessionNotificationPermissionRequested =
            state.notificationPermissionState.onMarkCurrentSessionNotificationPermissionRequested

        // The fifth argument hides the in-app dialog by passing false to the same visibility
        // callback that is given as the third argument.
        RequestNotificationPermission(
            showNotificationPermissionDialog,
            showSystemDialog,
            onUpdateNotificationPermissionDialogVisibility,
            updateSystemDialogVisibility,
            { state.notificationPermissionState.onUpdateNotificationPermissionDialogVisibility(false) },
            onMarkCurrentSessionNotificationPermissionRequested
        )

        // Bluetooth gets only a system-dialog flag, a lambda that hides that dialog by passing
        // false, and the session marker. It has no in-app dialog flag.
        RequestBluetoothPermission(
            state.bluetoothPermissionState.showSystemDialog.value,
            { state.bluetoothPermissionState.updateSystemDialogVisibility(false) },
            state.bluetoothPermissionState.onMarkCurrentSessionPermissionRequested
        )
    }

    // The tag follows the same flag as the content branch below, so UI tests can tell which home
    // variant is shown.
    val tag = if (isAuthenticated)
        "authenticated_home_container"
        else
        "guest_home_container"

    // Box draws its children in order, so the drawer and snackbars declared after the main content
    // appear on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(transparent)
            .testTag(tag)
    ) {
        if (isAuthenticated) {
            AuthenticatedHomeScreen(state)
        } else {
            GuestHomeScreen(state)
        }
        if (showDrawer) {

            // This modifier is built inside the Box scope because align is only available there.
            // It pins the full-width drawer to the bottom edge.
            val drawerModifier =
                Modifier.fillMaxWidth().align(Alignment.BottomCenter)

            OrderStatusDrawer(
                state.orderStatusDrawerState,
                drawerModifier,
                state.orderStatusDrawerState.onCollapseToggle
            )
        }
        // The failure snackbar is only considered when this flag is not true, so the two snackbars
        // never show together. Comparing with true hides the snackbar for any other value.
        if (showAddedToBagToast == true){

            val modal = ToastData(
                title = stringResource(R.string.upsell_screen_title),
                type = ToastType.SUCCESS
            )

            // The first argument repeats the branch condition, so it is always true here. Both
            // snackbars share one dismiss callback.
            CustomSnackbar(
                showAddedToBagToast == true,
                modal,
                addedToBagSnackbarHostState,
                state.suggestionData.dismissSnackbar,
                Modifier.align(Alignment.BottomCenter)
            )

        } else if (showFailureToBagToast == true){
            val modal = ToastData(
                title = stringResource(R.string.basket_being_temperamental),
                type = ToastType.WARNING
            )
            CustomSnackbar(
                showFailureToBagToast == true,
                modal,
                failureToBagSnackbarHostState,
                state.suggestionData.dismissSnackbar,
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    // One loader serves both flags and shows when either one is true.
    LoadingScreen(showLoading || isInCartLoading)

    RewardsFeedbackDialog(rewardsValidationModalFeedback)
}
