/*
 * Drives a sign-in form by holding the email, password, validation flags and biometric flags as
 * StateFlows, and by authenticating through userRepo. The init block does several things: it fills
 * in the last successful email, sends an already signed-in user straight to success, and otherwise
 * works out whether biometric sign-in can be offered. It also starts collectors for key
 * invalidation, biometric setup completion and loaded credentials. A standard sign-in either saves
 * the credentials and triggers signInSuccessfully, or starts biometric setup and waits for the
 * completion collector to finish the flow. lastSignedInEmail and lastSignedInPassword carry the
 * credentials from a successful sign-in into that later step.
 */
package com.mobile.potbelly.ui.authentication

import android.content.Context
import android.content.Intent
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.SavedStateHandle
import app.service.api.StorageApi
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.PotbellyFlyBuyNotify
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlag
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.biometric.BiometricStatus
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import com.mobile.potbelly.utils.extensions.getOrDefault
import com.mobile.potbelly.utils.text.isValidEmail
import app.entity.AuthenticationToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import app.network.SessionProvider
import app.network.SessionTracker
import org.koin.core.component.inject
import store.EncryptedDataStore

class AuthenticationViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {
        /**
         * Saved-state key that seeds the email field; when it is absent, the empty default lets
         * init fall back to the stored last successful email.
         */
        const val KEY_EMAIL = "email"
    }

    private val biometrics: BiometricsAuthDelegate by inject()
    private val preferences: EncryptedDataStore by inject()
    private val tokenRepository: StorageApi by inject()
    private val sessionManager: SessionProvider by inject()

    val signInSuccessfully = event()
    val actionSignUp = event()
    val actionResetPassword = event()
    /**
     * Kept only in memory after a successful standard sign-in and used as fallbacks wherever the
     * form fields are blank after trimming.
     */
    private var lastSignedInEmail = ""
    private var lastSignedInPassword = ""

    var source = ""
    /**
     * Guards the credentialsLoaded collector so only the first loaded credentials start an
     * automatic sign-in; init resets it to false when no user is signed in.
     */
    var alreadyCollected: Boolean = false

    private val _email = MutableStateFlow(savedStateHandle.getOrDefault(KEY_EMAIL, ""))
    val email = _email.asStateFlow()
    private val _emailError = MutableStateFlow(false)
    val emailError = _emailError.asStateFlow()
    private val _passwd = MutableStateFlow("")
    val passwd = _passwd.asStateFlow()
    private val _passwdError = MutableStateFlow(false)
    val passwdError = _passwdError.asStateFlow()
    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    private val _showGenericError = MutableStateFlow(false)
    val showGenericError = _showGenericError.asStateFlow()

    private val _biometricKeyInvalidated = MutableStateFlow(false)
    val biometricKeyInvalidated = _biometricKeyInvalidated.asStateFlow()
    private val _hasBiometricCredentials = MutableStateFlow(false)
    val hasBiometricCredentials = _hasBiometricCredentials.asStateFlow()
    private val _deviceBiometricAvailable = MutableStateFlow(false)
    val deviceBiometricAvailable = _deviceBiometricAvailable.asStateFlow()
    private val _showBiometricToggle = MutableStateFlow(false)
    val showBiometricToggle = _showBiometricToggle.asStateFlow()
    /**
     * Starts true so a user without stored biometric credentials is offered setup; init replaces
     * it once the stored state is known.
     */
    private val _signInWithBiometricsToggle = MutableStateFlow(true)
    val signInWithBiometricsToggle = _signInWithBiometricsToggle.asStateFlow()

    /**
     * True only when all three sources are true, e.g. stored credentials true, device available
     * true and toggle false gives false.
     */
    val biometricsAvailable = combine(
        _hasBiometricCredentials,
        _deviceBiometricAvailable,
        _signInWithBiometricsToggle
    ) { hasBioCreds, deviceBioAvailable, showBiometricSetting ->
        hasBioCreds && deviceBioAvailable && showBiometricSetting
    }.groundState(false)

    private val signInFieldsNotEmpty = combine(email, passwd) { e, p ->
        e.isNotEmpty() && p.isNotEmpty()
    }
    private val signInNoErrors = combine(emailError, passwdError) { e, p ->
        !e && !p
    }
    /**
     * Error flags change only through onSignIn, validateEmail, validatePassword and setEmailError,
     * so editing a field does not clear an earlier error. The button stays disabled until the
     * field is revalidated.
     */
    val signInEnabled = signInFieldsNotEmpty.combine(signInNoErrors) { a, b -> a && b }
        .groundState(false)

    // Set while sign-in waits for the biometric setup flow to finish
    private var awaitingBiometricSetup = false
    /**
     * Copy of the flag from the latest successful signInRequest, read later by the setup-completed
     * collector to decide whether to emit saveCredentials.
     */
    private var shouldSaveCredentials = false

    val biometricSetupCompleted get() = biometrics.biometricSetupCompleted
    val enrollmentIntent: Intent get() = biometrics.enrollmentIntent
    val promptBiometricEnrollment get() = biometrics.promptBiometricEnrollment
    val showBiometricPrompt get() = biometrics.showBiometricPrompt

    init {
        launchIO {
            // A saved-state email takes priority over the stored last login email.
            if (email.value.isEmpty()) {
                _email.value = tokenRepository.fetchUserLastSuccessfulEmailLogin()
            }

            // When a session already exists, the screen waits 500 ms and reports success without
            // showing the form flow.
            if (userRepo.isLoggedIn()) {
                delay(500)
                signInSuccessfully.trigger()
            } else {
                userRepo.clearUserCache()
                alreadyCollected = false
                val biometricsEnabled = AmplitudeFeatureFlag.isBiometricsEnabled()
                val savedBiometricPref = preferences.biometricSignInEnabled
                val deviceBiometricAvailable = biometrics.isBiometricAvailable
                val userCanSignIn = savedBiometricPref && deviceBiometricAvailable
                val hasBioCreds = biometrics.hasBiometricCredentials()

                log.d { "savedBiometricPref : $savedBiometricPref" }
                log.d { "currentDeviceStatus : $deviceBiometricAvailable" }

                _deviceBiometricAvailable.value = deviceBiometricAvailable
                _hasBiometricCredentials.value = hasBioCreds
                _showBiometricToggle.value = biometricsEnabled
                // With stored credentials the toggle mirrors the saved preference; without them it
                // is forced on so setup can be offered after sign-in.
                _signInWithBiometricsToggle.value = if (hasBioCreds) savedBiometricPref else true

                // When biometric sign-in can't be used, loadCredentials is triggered; any result
                // comes back through the credentialsLoaded collector below.
                if (!userCanSignIn) {
                    loadCredentials.trigger()
                }

                // Runs after the flags above are set, so it overrides hasBiometricCredentials with
                // false when the system-level biometrics were removed.
                if (biometrics.isBiometricsRemovedAtSystemLevel) {
                    log.d { "Detected biometrics removed at system level, clearing local state" }
                    biometrics.clearBiometricCredentials()
                    _hasBiometricCredentials.value = false
                }
            }
        }

        sendScreenViewEvent()

        launchIO {
            // Every invalidation emission marks the key as invalidated and hides the stored
            // credentials; nothing in this class sets the invalidated flag back to false.
            biometrics.biometricKeyInvalidated.collect {
                _biometricKeyInvalidated.value = true
                _hasBiometricCredentials.value = false
            }
        }

        launchIO {
            // Each completion refreshes the stored-credentials flag, but navigation happens only
            // when signInRequest set awaitingBiometricSetup. Blank fields fall back to the last
            // signed-in values.
            biometrics.biometricSetupCompleted.collect {
                _hasBiometricCredentials.value = biometrics.hasBiometricCredentials()

                if (awaitingBiometricSetup) {
                    if (shouldSaveCredentials) {
                        val emailToUse = email.value.trim().ifEmpty { lastSignedInEmail }
                        val passwordToUse = passwd.value.trim().ifEmpty { lastSignedInPassword }
                        tryEmit(
                            saveCredentials,
                            SaveCredentials(
                                emailToUse.trim(), passwordToUse.trim()
                            )
                        )
                    }

                    // Cleared before triggering success so a later completion emission does not
                    // navigate again.
                    awaitingBiometricSetup = false
                    signInSuccessfully.trigger()
                }
            }
        }

        launchIO {
            credentialsLoaded.collect { credentials ->
                if (!alreadyCollected) {
                    alreadyCollected = true
                    val emailResult = credentials.email.trim()
                    val pwd = credentials.password.trim()
                    // Passes false so credentials that were just loaded are not emitted back to
                    // saveCredentials.
                    signInRequest(emailResult, pwd, false)
                }
            }
        }
    }

    /**
     * Shared success path for standard and biometric sign-in. It passes the profile fields to
     * setBrazeUser, refreshes recent and favorite orders, logs the sign-in with the method name
     * and updates the notification templates. The session is rotated only when sessionManager is a
     * SessionTracker.
     */
    private suspend fun handleSignInSuccess(
        response: AuthenticationToken,
        method: String = "standard"
    ) {
        setBrazeUser(
            paytronixCard = response.paytronixCard,
            firstName = response.firstName,
            lastName = response.lastName,
            contactNumber = response.contactNumber,
            emailAddress = response.emailAddress,
            birthday = response.birthday
        )
        sharedBasketViewModel.fetchRecentOrders()
        sharedBasketViewModel.fetchFavoriteOrders()
        PotbellyAnalytics.logSignInEvent(
            userId = response.paytronixCard,
            source = source,
            method = method
        )
        PotbellyFlyBuyNotify.updateCustomTemplates(response.paytronixCard)
        (sessionManager as? SessionTracker)?.rotateSession()
    }

    // Drops stored biometric credentials when the toggle is off or another account signs in
    private fun maybeInvalidateBiometricCredentials(currentEmail: String) {
        val toggleOn = _signInWithBiometricsToggle.value
        val storedEmail = biometrics.storedBiometricEmail.trim()
        val emailChanged = storedEmail.isNotEmpty() && !storedEmail.equals(
            currentEmail, ignoreCase = true
        )

        if (toggleOn && !emailChanged) return

        log.d { "Clearing biometric state: emailChanged=$emailChanged, toggleOff=${!toggleOn}" }
        preferences.biometricSignInEnabled = false
        biometrics.clearBiometricCredentials()
        _hasBiometricCredentials.value = false
    }

    /**
     * Like signInRequest but never saves credentials or starts setup. Offline retry relaunches
     * with the same credentials, and a failure logs a false biometrics status and shows the
     * generic error.
     */
    private suspend fun performBiometricSignIn(email: String, password: String) {
        _showLoading.wrapIndicator {
            updateGenericError(false)

            PotbellyAnalytics.logLoginAttemptEvent(
                source = source,
                method = "biometrics"
            )

            val result =
                userRepo.authenticate(email, password, preferences.basketId.ifEmpty { null })
            result.onSuccess {
                handleSignInSuccess(it, "biometrics")
                signInSuccessfully.trigger()
            }
            result.onOfflineRetry(tag = "authBiometricSignIn") {
                launchIO { performBiometricSignIn(email, password) }
            }.onFailure(
                tag = "login",
                errorCategory = "user input",
                userErrorMessage = baseContext.getString(R.string.oops_sign_in_failure),
            ) {
                PotbellyAnalytics.logBiometricsSigninStatus(false)
                updateGenericError(true)
            }
        }
    }

    /**
     * shouldSaveCredentials is true for form sign-in and false for auto sign-in from loaded
     * credentials. The retry keeps the same flag.
     */
    private suspend fun signInRequest(
        email: String, password: String, shouldSaveCredentials: Boolean = true
    ) {
        _showLoading.wrapIndicator {
            updateGenericError(false)

            PotbellyAnalytics.logLoginAttemptEvent(
                source = source,
                method = "standard"
            )

            val result =
                userRepo.authenticate(email, password, preferences.basketId.ifEmpty { null })

            result.onSuccess {
                handleSignInSuccess(it)
                lastSignedInEmail = email
                lastSignedInPassword = password

                // Example: toggle on, device not ready but the status is NotEnrolled, and no
                // stored credentials gives true, so setup starts and may lead to enrollment.
                val isBiometricsRequired =
                    _signInWithBiometricsToggle.value && (biometrics.isBiometricAvailable || biometrics.checkBiometricStatus() == BiometricStatus.NotEnrolled) && !biometrics.hasBiometricCredentials()

                log.d { "shouldSaveCredentials : $shouldSaveCredentials isBiometricsRequired: $isBiometricsRequired" }
                this@AuthenticationViewModel.shouldSaveCredentials = shouldSaveCredentials

                // When setup is required, saving is deferred to the setup-completed collector,
                // which reads the stored flag.
                if (shouldSaveCredentials && !isBiometricsRequired) {
                    tryEmit(saveCredentials, SaveCredentials(email, password))
                }

                if (isBiometricsRequired) {
                    awaitingBiometricSetup = true
                    biometrics.startBiometricSetup {
                        signInSuccessfully.trigger()
                    }
                } else {
                    PotbellyAnalytics.logBiometricsSigninStatus(false)
                    signInSuccessfully.trigger()
                }
            }
            result.onOfflineRetry(tag = "authenticationSignInRequest") {
                launchIO { signInRequest(email, password, shouldSaveCredentials) }
            }.onFailure(
                tag = "login",
                errorCategory = "user input",
                userErrorMessage = baseContext.getString(R.string.oops_sign_in_failure),
            ) {
                updateGenericError(true)
            }
        }
    }

    fun continueBiometricSetupAfterEnrollment(context: Context) {
        // Without remembered credentials the delegate is still continued, with empty email and
        // password.
        if (lastSignedInEmail.isEmpty() || lastSignedInPassword.isEmpty()) {
            log.d { "continueBiometricSetupAfterEnrollment: missing credentials" }

            biometrics.continueBiometricSetup(
                context = context, email = "", password = ""
            )
            return
        }

        biometrics.continueBiometricSetup(
            context = context,
            email = lastSignedInEmail,
            password = lastSignedInPassword
        )
    }

    fun enrollBiometric() {
        biometrics.enrollBiometric()
    }

    fun performBiometricAuth(context: Context) {
        // Blank trimmed fields fall back to the last signed-in values; if either value is still
        // empty the call returns without prompting.
        val emailToUse = email.value.trim().ifEmpty { lastSignedInEmail }
        val passwordToUse = passwd.value.trim().ifEmpty { lastSignedInPassword }

        if (emailToUse.isEmpty()) return
        if (passwordToUse.isEmpty()) return

        biometrics.performBiometricAuth(context, emailToUse, passwordToUse)
    }

    fun onResetPassword() {
        actionResetPassword.trigger()
    }

    /**
     * Both checks run before returning, so email and password errors can show together. The
     * password is checked only for being non-empty after trimming.
     */
    fun onSignIn() {
        val e = email.value.trim()
        val p = passwd.value.trim()

        val eValid = isValidEmail(e, false)
        if (!eValid) setEmailError(true)
        val pEmpty = p.isEmpty()

        if (pEmpty) {
            _passwdError.value = true
        }

        val readyToSignIn = !pEmpty && eValid
        if (readyToSignIn) {
            // Runs before the request, so switching accounts or turning the toggle off clears
            // biometric state even if the sign-in then fails.
            maybeInvalidateBiometricCredentials(e)
            // The trimmed values are what get authenticated and, on success, remembered.
            launchIO { signInRequest(e, p) }
        }
    }

    fun onSignUp() {
        actionSignUp.trigger()
    }

    fun sendScreenViewEvent() {
        // The logged-in state is read on the IO coroutine, and the page title comes from
        // prepareDYPage for the fixed screen name.
        launchIO {
            val customerLoggedIn = userRepo.isLoggedIn()
            val screenName = "Sign In Form"
            val pageTitle = PotbellyDYAnalytics.prepareDYPage(screenName)
            PotbellyAnalytics.logScreenTrackEvent(
                customerLoggedIn,
                screenName,
                pageTitle,
                isCartCatering()
            )
        }
    }

    fun setEmail(email: String) {
        _email.value = email
    }

    fun setEmailError(emailError: Boolean) {
        _emailError.value = emailError
    }

    fun setPassword(passwd: String) {
        _passwd.value = passwd
    }

    fun setSignInWithBiometricsToggle(enabled: Boolean) {
        _signInWithBiometricsToggle.value = enabled
    }

    fun tryBiometricSignIn(context: Context) {
        launchIO {
            // Every condition must hold, and it is evaluated off the main thread; the prompt
            // itself is shown on the main thread.
            val willAttempt = !userRepo.isLoggedIn() && preferences.biometricSignInEnabled && biometrics.isBiometricAvailable && biometrics.hasBiometricCredentials()
            if (willAttempt) {
                log.d { "Conditions met. Attempting biometric sign-in." }
                runOnMain {
                    // Credentials returned by the prompt go to performBiometricSignIn.
                    // Unavailability and other error codes are only logged.
                    biometrics.signInWithBiometric(context = context, onCredentials = { credentials ->
                        launchIO { performBiometricSignIn(credentials.email, credentials.password) }
                    }, onUnavailable = {
                        log.d { "biometric signIn failed" }
                    }) { errorCode, _ ->
                        log.d { "biometric signIn is cancelled: $errorCode" }
                        // The user dismissed the prompt, so stop offering biometric sign-in
                        if (errorCode == BiometricPrompt.ERROR_CANCELED ||
                            errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        ) {
                            // Only the in-memory toggle changes here; the saved
                            // biometricSignInEnabled preference is left as it was.
                            setSignInWithBiometricsToggle(false)
                        }
                    }
                }
            }
        }
    }

    fun updateGenericError(show: Boolean) {
        _showGenericError.value = show
    }

    fun updateReceivedSource(source: String) {
        this.source = source
    }

    fun validateEmail() {
        // Validation uses the trimmed email and sets the error flag to the inverse of the result.
        setEmailError(!isValidEmail(email.value.trim(), false))
    }

    fun validatePassword() {
        // A password made only of whitespace counts as empty.
        _passwdError.value = passwd.value.trim().isEmpty()
    }
}
