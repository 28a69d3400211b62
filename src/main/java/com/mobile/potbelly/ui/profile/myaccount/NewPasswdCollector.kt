package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidConfirmPasswd
import com.mobile.potbelly.utils.text.isValidPasswd
import kotlinx.coroutines.flow.FlowCollector

internal class NewPasswdCollector(
    private val viewModel: MyAccountViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Surrounding whitespace is dropped, so a blank-only entry is treated as empty.
        val newPassword = value.trim()

        // Update validation criteria
        viewModel.updateValidationCriteria(newPassword)

        // Validate the new password and, if already entered, its confirmation
        if (newPassword.isNotEmpty()) {
            val validPasswd = newPassword.isValidPasswd(false, true)
            viewModel._newPasswdError.value = !validPasswd
            // The confirmation is rechecked only when it is filled in and the new password is
            // valid; an invalid new password disables the apply button.
            if (viewModel.confirmPasswd.value.isNotEmpty() && validPasswd) {
                val confirmValid =
                    newPassword.isValidConfirmPasswd(viewModel.confirmPasswd.value.trim(), false, true)
                viewModel._confirmPasswdError.value = !confirmValid
                viewModel._applyButtonEnabled.value = confirmValid
            } else if (!validPasswd) {
                viewModel._applyButtonEnabled.value = false
            }
        } else {
            // Clearing the new password disables apply but leaves both error flags unchanged.
            viewModel._applyButtonEnabled.value = false
        }
    }
}
