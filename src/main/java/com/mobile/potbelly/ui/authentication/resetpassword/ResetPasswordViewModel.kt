/*
 * Drives the reset-password screen. Typed text goes into an email state flow, and a collector
 * started at init re-checks each value to set the error flag. A submit validates the trimmed
 * email, raises the loading flag, runs the reset request on the IO scope, then emits the recovery
 * event and clears the flag. Screen views are logged to analytics at init and after a successful
 * reset.
 */
package com.mobile.potbelly.ui.authentication.resetpassword

import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.text.isValidEmail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ResetPasswordViewModel : BaseViewModel() {

    val actionRecoveryEmail = event()

    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()

    private val _emailError = MutableStateFlow(false)
    val emailError = _emailError.asStateFlow()

    private val _loadingIndicator = MutableStateFlow(false)
    val loadingIndicator = _loadingIndicator.asStateFlow()

    init {
        launchMain {
            _email
                .collect {
                    // A state flow replays its current value to a new collector, so the error flag
                    // is set once at start and again on every edit.
                    val isEmailValid = isValidEmail(_email.value)
                    _emailError.value = !isEmailValid
                }
        }
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepo.isLoggedIn(),
                "Reset Password",
                PotbellyDYAnalytics.prepareDYPage("Reset Password"),
                isCartCatering()
            )
        }
    }

    fun onEmailChanged(email: String) {
        _email.value = email
    }

    fun onRecoveryEmail() {
        launchIO {

            // This check uses the trimmed text, while the collector checks the raw value. When it
            // fails, the request is skipped and the loading flag is never raised.
            if (!isValidEmail(email.value.trim(), false)) {
                _emailError.value = true
                return@launchIO
            }

            _loadingIndicator.value = true

            val emailTrimmed = email.value.trim()

            userRepo.resetPassword(emailTrimmed).onSuccess {
                tryEmit(actionRecoveryEmail, Unit)
                _loadingIndicator.value = false

                PotbellyAnalytics.logScreenTrackEvent(
                    isLoggedIn = userRepo.isLoggedIn(),
                    "Reset Password Success",
                    PotbellyDYAnalytics.prepareDYPage("Reset Password Success"),
                    isCartCatering()
                )
            }.onFailure("reset password", errorCategory = "user input") {
                // Other failures emit the same recovery event as success. On a connection error,
                // neither the event nor the loading reset happens here, so the flag stays raised
                // and the offline-retry handler below re-runs this whole method, validation
                // included.
                if (!it.hasInternetConnectionError()) {
                    tryEmit(actionRecoveryEmail, Unit)
                    _loadingIndicator.value = false
                }
            }.onOfflineRetry(tag = "resetPasswordOnRecoveryEmail") {
                onRecoveryEmail()
            }
        }
    }

}
