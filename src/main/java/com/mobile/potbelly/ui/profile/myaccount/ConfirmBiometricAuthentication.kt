/*
 * Checks an email and password against the server before biometric sign-in goes ahead. A
 * successful login logs the success, hides the confirm sheet and starts the biometric prompt with
 * the same credentials. A failed login shows an error, turns biometric sign-in off in both
 * preferences and view state, and logs the failure.
 */
package com.mobile.potbelly.ui.profile.myaccount

import android.content.Context
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun MyAccountViewModel.confirmBiometricAuthentication(
    email: String,
    password: String,
    context: Context
) {
    runCatching {
        // An empty stored basket id is sent as null.
        val result = userRepo.authenticate(
            email = email,
            password = password,
            basketId = preferences.getBasketId2().ifEmpty { null }
        )

        if (result.isSuccess) {
            log.debug { "Stored credentials authenticated" }
            PotbellyAnalytics.logBiometricsSigninStatus(true)
            _showConfirmBiometricSheet.value = false

            // The biometric prompt is started inside runOnMain, using the activity context passed
            // in by the caller.
            runOnMain {
                biometrics.performBiometricAuth(
                    activityContext = context,
                    email = email,
                    password = password
                )
            }
        }

        result
            .onFailure(
                task = "login",
                type = "user input",
                inlineError = baseContext.getString(R.string.biometric_passwd_mismatch_error),
                errorAction = { error -> handleBiometricConfirmError(error) }
            )
    }
}

private fun MyAccountViewModel.handleBiometricConfirmError(error: Throwable?) {
    log.error(error) { "Failed to confirm biometric authentication" }
    _confirmBiometricOops.value = true
    preferences.setBiometricSignInEnabled(false)
    _biometricSignInEnabled.value = false
    PotbellyAnalytics.logBiometricsSigninStatus(false)
}
