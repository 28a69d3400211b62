package com.mobile.potbelly.compose.order.location

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import androidx.compose.runtime.State

/**
 * Confirm, dismiss and permission-updated callbacks default to no-ops; only the two visibility
 * callbacks and the four State values must be supplied.
 */
data class LocationBackgroundPermissionState(
    val onConfirmLocationPermissionDialog: (DialogsPermissionType) -> Unit = { _ -> },
    val onDismissLocationPermissionDialog: (DialogsPermissionType) -> Unit = { _ -> },
    val onUpdateLocationPermissionDialogVisibility: (Boolean) -> Unit,
    val updateSystemDialogVisibility: (Boolean) -> Unit,
    val onPermissionUpdated: (Boolean) -> Unit = { _ -> },
    val isLocationEnabled: State<Boolean>,
    val locationPermissionDenied: State<Boolean>,
    val showSystemDialog: State<Boolean>,
    val showLocationBackgroundPermissionDialog: State<Boolean>
)
