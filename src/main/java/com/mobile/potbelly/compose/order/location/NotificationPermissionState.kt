package com.mobile.potbelly.compose.order.location

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType

/**
 * Groups the notification permission callbacks and state. The permission-updated and on-resume
 * callbacks default to no-ops, so omitting them does nothing. Lambdas compare by reference, so
 * copies built with new lambdas are never equal.
 */
data class NotificationPermissionState(
	/**
	 * Callback that updates the visibility of the notification permission dialog.
	 */
	val onUpdateNotificationPermissionDialogVisibility: (Boolean) -> Unit,
	/**
	 * Callback that marks the current session as having requested notification permission.
	 */
	val onMarkCurrentSessionNotificationPermissionRequested: (DialogsPermissionType) -> Unit,
	/**
	 * Callback that updates the visibility of the system dialog.
	 */
	val updateSystemDialogVisibility: (Boolean) -> Unit,
	/**
	 * Callback for when the notification permission is updated.
	 */
	val onPermissionUpdated: (Boolean) -> Unit = {},
	/**
	 * Callback that updates the notification permission on resume.
	 */
	val updateNotificationPermissionOnResume: () -> Unit = {},
	/**
	 * Whether the notification permission dialog should be shown.
	 */
	val showNotificationPermissionDialog: State<Boolean>,
	/**
	 * Whether notifications are enabled.
	 */
	val isNotificationEnabled: State<Boolean>,
	/**
	 * Whether the notification permission has been denied.
	 */
	val notificationPermissionDenied: State<Boolean>,
	/**
	 * Whether the system dialog should be shown.
	 */
	val showSystemDialog: State<Boolean>
)
