/*
 * Checks each confirm-password entry with isValidConfirmPasswd against the trimmed new password,
 * setting the error flag to the opposite of the result and the apply button to the result; a blank
 * entry only disables the button.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidConfirmPasswd
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPasswdCollector(
    private val viewModel: MyAccountViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val newPassword = value.trim()

        if (newPassword.isNotEmpty()) {
            val confirmValid =
                viewModel.newPasswd.value.trim()
                    .isValidConfirmPasswd(newPassword.trim(), false, true)
            viewModel._confirmPasswdError.value = !confirmValid
            viewModel._applyButtonEnabled.value = confirmValid
        } else {
            // The error flag keeps its last value here.
            viewModel._applyButtonEnabled.value = false
        }
    }
}
