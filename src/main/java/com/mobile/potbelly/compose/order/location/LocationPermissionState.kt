package com.mobile.potbelly.compose.order.location

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import s1.w2_2

/**
 * Only the two visibility-update callbacks lack defaults, so every caller must supply them. The
 * other callbacks default to no-ops. As a data class, equality compares lambdas by reference.
 */
data class LocationPermissionState(
    val onConfirmLocationPermissionDialog: (DialogsPermissionType) -> Unit = {},
    val onDismissLocationPermissionDialog: (DialogsPermissionType) -> Unit = {},
    val onMarkCurrentSessionLocationPermissionRequested: (DialogsPermissionType) -> Unit = {},
    val onUpdateLocationPermissionDialogVisibility: (Boolean) -> Unit,
    val updateSystemDialogVisibility: (Boolean) -> Unit,
    val onPermissionUpdated: (Boolean) -> Unit = {},
    val updateLocationPermissionOnResume: () -> Unit = {},
    val requestCurrentLocation: () -> Unit = {},
    val showLocationPermissionDialog: w2_2<Boolean>,
    val isLocationEnabled: w2_2<Boolean>,
    val locationPermissionDenied: w2_2<Boolean>,
    val showSystemDialog: w2_2<Boolean>,
    val forceRationale: w2_2<Boolean>,
)
