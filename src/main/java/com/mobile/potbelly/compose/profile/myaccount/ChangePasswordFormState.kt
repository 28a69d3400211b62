package com.mobile.potbelly.compose.profile.myaccount

import app.ui4.i8_2
import s1.w2_2
import s1.z0_2

/**
 * dismissSnackbar defaults to a no-op; bottomSheetState alone is var, so it can be reassigned
 * after construction.
 */
data class ChangePasswordFormState(
    val showBottomSheet: z0_2,
    val newPasswd: w2_2,
    val newPasswdError: w2_2,
    val onNewPasswdChanged: (String) -> Unit,
    val confirmPasswd: w2_2,
    val confirmPasswdError: w2_2,
    val onConfirmPasswdChanged: (String) -> Unit,
    var bottomSheetState: i8_2,
    val onDismissRequest: () -> Unit,
    val actionChangePasswd: () -> Unit,
    val oopsSomethingWentWrong: w2_2,
    val applyButtonEnabled: w2_2,
    val dismissSnackbar: () -> Unit = {},
    val validationCriteria: w2_2
)
