package com.mobile.potbelly.compose.order.location

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import androidx.compose.runtime.State

/**
 * Confirm, dismiss and permission-updated callbacks default to no-ops; only the two visibility
 * callbacks and the four w2_2 values must be supplied.
 */
data class LocationBackgroundPermissionState(
    val onConfirmLocationPermissionDialog: (DialogsPermissionType) -> Unit = { _ -> },
    val onDismissLocationPermissionDialog: (DialogsPermissionType) -> Unit = { _ -> },
    val onUpdateLocationPermissionDialogVisibility: (Boolean) -> Unit,
    val updateSystemDialogVisibility: (Boolean) -> Unit,
    val onPermissionUpdated: (Boolean) -> Unit = { _ -> },
    val isLocationEnabled: w2_2,
    val locationPermissionDenied: w2_2,
    val showSystemDialog: w2_2,
    val showLocationBackgroundPermissionDialog: w2_2
)
