package com.mobile.potbelly.compose.orderconfirmation

import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import androidx.compose.runtime.State

/**
 * Most callbacks default to no-ops; only the two visibility updaters and all five State values must
 * be supplied by the caller when constructing this state.
 */
data class OrderTrackingLocationPermissionState(
    val onConfirmLocationPermissionDialog: (OrderTrackingDialogsPermissionType) -> Unit = {},
    val onDismissLocationPermissionDialog: (OrderTrackingDialogsPermissionType, Boolean) -> Unit = { _, _ -> },
    val onMarkCurrentSessionLocationPermissionRequested: (OrderTrackingDialogsPermissionType) -> Unit = {},
    val onUpdateLocationPermissionDialogVisibility: (OrderTrackingDialogsPermissionType) -> Unit,
    val updateSystemDialogVisibility: (OrderTrackingDialogsPermissionType) -> Unit,
    val onPermissionUpdated: (Boolean) -> Unit = {},
    val updateLocationPermissionOnResume: () -> Unit = {},
    val showLocationPermissionDialog: State<Boolean>,
    val isLocationEnabled: State<Boolean>,
    val locationPermissionDenied: State<Boolean>,
    val showSystemDialog: State<Boolean>,
    val forceRationale: State<Boolean>
)
