/*
 * Groups two callbacks and one observable Boolean dialog flag so they can be passed around as a
 * single value.
 */
package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType

@Immutable
data class BluetoothPermissionState(
    val updateSystemDialogVisibility: (Boolean) -> Unit,
    val showSystemDialog: State<Boolean>,
    val onMarkCurrentSessionPermissionRequested: (DialogsPermissionType) -> Unit,
)
