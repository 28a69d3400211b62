/*
 * Holds the screen's location-permission state: five Compose State flags to read, plus callbacks
 * that report dialog actions, visibility changes, permission results and location requests to the
 * creator.
 */
package com.mobile.potbelly.compose.order.location

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import androidx.compose.runtime.State

/**
 * Callers must supply both visibility updaters and all five State values; the other callbacks
 * default to no-ops, which silently ignore those events.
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
    val showLocationPermissionDialog: State<Boolean>,
    val isLocationEnabled: State<Boolean>,
    val locationPermissionDenied: State<Boolean>,
    val showSystemDialog: State<Boolean>,
    val forceRationale: State<Boolean>,
)
