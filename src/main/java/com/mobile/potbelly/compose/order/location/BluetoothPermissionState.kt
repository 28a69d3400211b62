package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.Immutable
import s1.w2_2

/**
 * Compose treats this as stable, but recreated lambdas make otherwise equal instances unequal.
 */
@Immutable
data class BluetoothPermissionState(
    val updateSystemDialogVisibility: (Boolean) -> Unit,
    val showSystemDialog: w2_2<Boolean>,
    val onMarkCurrentSessionPermissionRequested: (Boolean) -> Unit,
)
