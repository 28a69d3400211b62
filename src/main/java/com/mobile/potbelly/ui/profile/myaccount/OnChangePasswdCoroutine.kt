/*
 * Validates the trimmed new and confirm passwords and, only if both checks pass, sends the change
 * request with the loading indicator wrapped around it.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidConfirmPasswd
import com.mobile.potbelly.utils.text.isValidPasswdWithConfirmPasswdSync

internal suspend fun MyAccountViewModel.onChangePasswdCoroutine() {
    val changedPasswd = newPasswd.value.trim()
    val confirmPasswd = confirmPasswd.value.trim()
    // Both checks always run, so each field's error flag can be set in the same pass; this
    // function only sets error flags to true and never resets them.
    var isValid = true

    // Check that password matches reg ex
    if (!isValidPasswdWithConfirmPasswdSync(
            password = changedPasswd,
            confirmPassword = confirmPasswd,
            isErrorString = false,
            true
        )) {
        _newPasswdError.value = true
        isValid = false
    }

    // Verify confirm password is valid
    if (!isValidConfirmPasswd(
            password = changedPasswd,
            confirmPassword = confirmPasswd,
            isErrorString = false,
            true
        )) {
        _confirmPasswdError.value = true
        isValid = false
    }

    if (isValid) {
        _showLoading.wrapIndicator { changePasswdRequest(changedPasswd) }
    }
}
