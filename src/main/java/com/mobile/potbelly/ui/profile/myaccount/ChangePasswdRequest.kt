/*
 * Sends a password change for the loaded user profile and, on success, either sets up biometric
 * re-enrollment or emits the new credentials for saving. The bottom sheet is hidden before the
 * request. A failure reopens the sheet with an error flag set. An offline outcome registers a
 * retry under a fixed key that calls onChangePasswd again.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.authentication.SaveCredentials

internal suspend fun MyAccountViewModel.changePasswdRequest(trimmedNewPassword: String) {
    _showBottomSheet.value = false

    runCatching {
        // With no loaded profile the block ends with no request, no error and no sheet.
        val user = userProfile.value ?: return@runCatching

        val paytronixNumber = user.paytronixCard
        val result = userRepo.changePassword(paytronixNumber, trimmedNewPassword)

        if (result.isSuccess) {
            // Close modal sheet
            _showBottomSheet.value = false

            // When biometric sign-in is on, the stored biometric record is cleared and the new
            // email and password are held in pending fields for the reenrollBiometric trigger; the
            // password fields are not reset in this branch.
            if (preferences.getBiometricSignInEnabled2()) {
                // We must clear existing credentials and re-enroll user
                log.debug { "Updating password clears biometrics record and we must re-enroll the user" }
                biometrics.clearBiometricCredentials()

                pendingReenrollEmail = user.emailAddress.trim()
                pendingReenrollPassword = trimmedNewPassword
                trigger(reenrollBiometric)

            } else {
                tryEmit(
                    BaseViewModel.saveCredentials,
                    SaveCredentials(username = user.emailAddress.trim(), password = trimmedNewPassword)
                )
                _newPasswd.value = ""
                _confirmPasswd.value = ""
            }
        }

        // The result goes through the offline retry hook, then the failure handler, whose action
        // is onChangePasswdFailed.
        result
            .onOfflineRetry(
                key = "MyAccountOnChangePasswd",
                supplier = { retryChangePasswd() }
            )
            .onFailure(
                task = "change password",
                type = "user input",
                inlineError = baseContext.getString(R.string.inline_error_generic),
                errorAction = { error -> onChangePasswdFailed(error) }
            )
    }
}

private fun MyAccountViewModel.onChangePasswdFailed(error: Throwable?) {
    _showBottomSheet.value = true
    _oopsPasswordSomethingWentWrong.value = true
}

private fun MyAccountViewModel.retryChangePasswd() {
    onChangePasswd()
}
