package com.mobile.potbelly.compose.orderconfirmation

import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import androidx.compose.runtime.State

/**
 * Every callback defaults to a no-op, so callers pass only the events they handle; the four
 * State<Boolean> fields have no default and must always be supplied.
 */
data class OrderTrackingNotificationPermissionState(
    val onMarkCurrentSessionNotificationPermissionRequested: (
        OrderTrackingDialogsPermissionType,
    ) -> Unit = {},
    val onPermissionUpdated: (Boolean) -> Unit = {},
    val updateNotificationPermissionOnResume: () -> Unit = {},
    val showNotificationPermissionDialog: State<Boolean>,
    val isNotificationEnabled: State<Boolean>,
    val notificationPermissionDenied: State<Boolean>,
    val showSystemDialog: State<Boolean>,
    val onConfirmNotificationPermissionDialog: (
        OrderTrackingDialogsPermissionType,
    ) -> Unit = {},
    val onDismissNotificationPermissionDialog: (
        OrderTrackingDialogsPermissionType,
        Boolean,
    ) -> Unit = { _, _ -> },
)
