/*
 * Gathers the values and callbacks a change-password bottom-sheet form needs: two password fields
 * with error flags and change handlers, sheet visibility and state, error and button-enabled
 * flags, and validation criteria. Only showBottomSheet is a MutableState, so the other inputs
 * change through the callbacks.
 */
package com.mobile.potbelly.compose.profile.myaccount

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion

@OptIn(ExperimentalMaterial3Api::class)
data class ChangePasswordFormState(
    val showBottomSheet: MutableState<Boolean>,
    val newPasswd: State<String>,
    val newPasswdError: State<Boolean>,
    val onNewPasswdChanged: (String) -> Unit,
    val confirmPasswd: State<String>,
    val confirmPasswdError: State<Boolean>,
    val onConfirmPasswdChanged: (String) -> Unit,
    var bottomSheetState: SheetState,
    val onDismissRequest: () -> Unit,
    val actionChangePasswd: () -> Unit,
    val oopsSomethingWentWrong: State<Boolean>,
    val applyButtonEnabled: State<Boolean>,
    val dismissSnackbar: () -> Unit = {},
    val validationCriteria: State<List<PasswordValidationCriterion>>
)
