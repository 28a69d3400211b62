package com.mobile.potbelly.compose.orderconfirmation

import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import s1.w2_2

/**
 * Most callbacks default to no-ops; only the two visibility updaters and all five w2_2 values must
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
    val showLocationPermissionDialog: w2_2,
    val isLocationEnabled: w2_2,
    val locationPermissionDenied: w2_2,
    val showSystemDialog: w2_2,
    val forceRationale: w2_2
)
