/*
 * Applies each biometric toggle value to the view model. True emits the trimmed pending re-enroll
 * email and password on the saveCredentials event, turns the stored preference and flag on, and
 * resets the confirm field and its continue button; false turns the flag and preference off.
 * Either way, the pending credentials and both password fields are blanked afterwards.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.authentication.SaveCredentials
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricToggleCollector(
    private val viewModel: MyAccountViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Save the pending re-enroll credentials
            viewModel.tryEmit(
                BaseViewModel.saveCredentials,
                SaveCredentials(
                    viewModel.pendingReenrollEmail.trim(),
                    viewModel.pendingReenrollPassword.trim()
                )
            )
            viewModel.preferences.setBiometricSignInEnabled(true)
            viewModel._biometricSignInEnabled.value = true
            viewModel._confirmBiometricPassword.value = ""
            viewModel._confirmBiometricContinueEnabled.value = false
        } else {
            viewModel._biometricSignInEnabled.value = false
            viewModel.preferences.setBiometricSignInEnabled(false)
            viewModel._biometricSignInEnabled.value = false
        }
        // Clear pending re-enroll credentials from memory
        viewModel.pendingReenrollEmail = ""
        // Blanked only after the save above has read them.
        viewModel.pendingReenrollPassword = ""
        viewModel._newPasswd.value = ""
        viewModel._confirmPasswd.value = ""
    }
}
