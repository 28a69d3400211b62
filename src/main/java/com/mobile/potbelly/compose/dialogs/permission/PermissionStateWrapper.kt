package com.mobile.potbelly.compose.dialogs.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

/**
 * One permission or a group of permissions behind one type, so the dialogs can check and request
 * either kind the same way.
 */
@OptIn(ExperimentalPermissionsApi::class)
sealed class PermissionStateWrapper {
    data class Single(val state: PermissionState) : PermissionStateWrapper()
    data class Multiple(val state: MultiplePermissionsState) : PermissionStateWrapper()
}
