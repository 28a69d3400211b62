package com.mobile.potbelly.ui.order.details.delegates

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType
import kotlinx.coroutines.flow.StateFlow

/**
 * The location-permission dialogs (in-app and system, foreground and background) as read-only
 * flows, with the callbacks the UI reports its answers through. The two callbacks let the owner
 * pick the closest restaurant or fetch the current location when a grant allows it.
 */
interface LocationPermissionDelegate {
    var onShouldAutoSelectClosestRestaurant: (() -> Unit)?
    var onRequestCurrentLocation: (() -> Unit)?

    val showLocationPermissionDialog: StateFlow<Boolean>
    val showLocationBackgroundPermissionDialog: StateFlow<Boolean>
    val showSystemDialog: StateFlow<Boolean>
    val showLocationBackgroundSystemDialog: StateFlow<Boolean>
    val isLocationEnabled: StateFlow<Boolean>

    fun onBackgroundPermissionGranted(permissionGranted: Boolean)
    fun onConfirmLocationPermissionDialog(permissionType: DialogsPermissionType)
    fun onDismissLocationPermissionDialog(permissionType: DialogsPermissionType)
    fun onMarkCurrentSessionLocationPermissionRequested(permissionType: DialogsPermissionType)
    fun onPermissionGranted(permissionGranted: Boolean)
    fun onUpdateLocationBackgroundPermissionDialogVisibility(isVisible: Boolean)
    fun onUpdateLocationPermission(permissionGranted: Boolean)
    fun onUpdateLocationPermissionDialogVisibility(isVisible: Boolean)
    fun requestCurrentLocation()
    fun updateConfigurationOnResume()
    fun updateLocationBackgroundPermissionDialog(isVisible: Boolean)
    fun updateShowLocationPermissionDialog(isVisible: Boolean)
    fun updateSystemBackgroundLocationDialogVisibility(isVisible: Boolean)
    fun updateSystemDialogVisibility(isVisible: Boolean)
}
