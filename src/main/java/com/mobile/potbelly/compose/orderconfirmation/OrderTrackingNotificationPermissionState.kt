package com.mobile.potbelly.compose.orderconfirmation

import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType
import s1.w2_2

/**
 * Every callback defaults to a no-op, so callers pass only the events they handle; the four
 * w2_2<Boolean> fields have no default and must always be supplied.
 */
data class OrderTrackingNotificationPermissionState(
    val onMarkCurrentSessionNotificationPermissionRequested: (
        OrderTrackingDialogsPermissionType,
    ) -> Unit = {},
    val onPermissionUpdated: (Boolean) -> Unit = {},
    val updateNotificationPermissionOnResume: () -> Unit = {},
    val showNotificationPermissionDialog: w2_2<Boolean>,
    val isNotificationEnabled: w2_2<Boolean>,
    val notificationPermissionDenied: w2_2<Boolean>,
    val showSystemDialog: w2_2<Boolean>,
    val onConfirmNotificationPermissionDialog: (
        OrderTrackingDialogsPermissionType,
    ) -> Unit = {},
    val onDismissNotificationPermissionDialog: (
        OrderTrackingDialogsPermissionType,
        Boolean,
    ) -> Unit = { _, _ -> },
)
