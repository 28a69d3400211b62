/*
 * Coordinates biometric sign-in. It checks a feature flag and the device's biometric status, then
 * either runs setup, which encrypts the user's credentials behind a biometric prompt, or signs in
 * by decrypting them. Setup results, prompt requests and errors go out as one-shot events on
 * shared flows that the UI collects, while sign-in and plain authentication report through
 * callbacks. All prompts go through promptInternal, which logs an analytics status for each
 * outcome. The injected vault holds the ciphers and encrypted credentials, and the encrypted
 * preferences hold the enabled flag and the remembered email.
 */
package com.mobile.potbelly.utils.biometric

import android.content.Context
import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlag
import androidx.biometric.BiometricPrompt.CryptoObject
import java.security.InvalidAlgorithmParameterException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import store.EncryptedDataStore

/**
 * Given to onCancelled when the prompt itself succeeded but no cipher or no decrypted credentials
 * came back, so there is no prompt error code to pass on.
 */
private const val ERROR_CODE_UNKNOWN = -1

class BiometricsAuthImpl : BiometricsAuthDelegate, KoinComponent {
    private val biometricAuthManager: BiometricAuthManager by inject()
    private val vault: BiometricCredentialVault by inject()
    private val log: Logger by inject()
    private val preferences: EncryptedDataStore by inject()

    /**
     * There is no replay and one extra buffer slot with DROP_OLDEST, so tryEmit never suspends and
     * never fails. If nothing is collecting, the event is lost. If a collector is slow, only the
     * newest pending event is kept.
     */
    private fun <T> mutableSharedFlow() =
        MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val _showBiometricPrompt = mutableSharedFlow<Unit>()
    override val showBiometricPrompt = _showBiometricPrompt.asSharedFlow()

    private val _promptBiometricEnrollment = mutableSharedFlow<Unit>()
    override val promptBiometricEnrollment = _promptBiometricEnrollment.asSharedFlow()

    /**
     * Carries true only after the credentials and both preferences are saved. It carries false for
     * every setup failure and whenever biometrics turn out to be unusable.
     */
    private val _biometricSetupCompleted = mutableSharedFlow<Boolean>()
    override val biometricSetupCompleted = _biometricSetupCompleted.asSharedFlow()

    /**
     * Fired when system biometrics were removed while credentials are still stored, or when the
     * decrypt key was permanently invalidated.
     */
    private val _biometricKeyInvalidated = mutableSharedFlow<Unit>()
    override val biometricKeyInvalidated = _biometricKeyInvalidated.asSharedFlow()

    /** Errors raised while setting up or using biometric sign-in. */
    private val _biometricError = mutableSharedFlow<BiometricError>()
    override val biometricError = _biometricError.asSharedFlow()

    /**
     * The flag is checked first, so the manager is never queried while the flag is off. In that
     * case the result is NotAvailable, which every caller treats the same as having no biometric
     * hardware.
     */
    override fun checkBiometricStatus(): BiometricStatus {
        val biometricsEnabled = AmplitudeFeatureFlag.isBiometricsEnabled()
        log.d("Biometrics feature flag enabled=$biometricsEnabled")
        if (!biometricsEnabled) {
            return BiometricStatus.NotAvailable
        }
        return biometricAuthManager.checkStatus().also {
            log.d("Biometric status: $it")
        }
    }

    override val isBiometricAvailable: Boolean
        get() = checkBiometricStatus() == BiometricStatus.Available

    /**
     * checkBiometricStatus also checks the flag. The check here short-circuits so that the status
     * query is skipped when the flag is off.
     */
    override fun shouldRunBiometricSetup(): Boolean =
        AmplitudeFeatureFlag.isBiometricsEnabled() && isBiometricAvailable

    override val enrollmentIntent: Intent
        get() = biometricAuthManager.buildEnrollmentIntent()

    override fun enrollBiometric() {
        log.d("enrollBiometric — opening enrollment settings")
        biometricAuthManager.openEnrollmentSettings()
    }

    /**
     * Takes credentials and prompts only when the status is Available. Here NotEnrolled ends setup
     * with false, whereas startBiometricSetup asks for enrollment instead.
     */
    override fun continueBiometricSetup(context: Context, email: String, password: String) {
        val status = checkBiometricStatus()
        log.d("continueBiometricSetup status=$status")
        when (status) {
            BiometricStatus.Available -> performBiometricAuth(context, email, password)
            BiometricStatus.NotEnrolled,
            BiometricStatus.NotAvailable -> _biometricSetupCompleted.tryEmit(false)
        }
    }

    /**
     * Only tells the UI which step comes next; no credentials are involved yet. The fallback runs
     * only when the flag is off. If the flag is on but the hardware is missing, false is emitted
     * and the fallback does not run.
     */
    override fun startBiometricSetup(fallback: () -> Unit) {
        if (!AmplitudeFeatureFlag.isBiometricsEnabled()) {
            fallback()
            log.d("startBiometricSetup — biometrics disabled, fallback called")
            return
        }
        val status = checkBiometricStatus()
        log.d("startBiometricSetup status=$status")
        when (status) {
            BiometricStatus.Available    -> _showBiometricPrompt.tryEmit(Unit)
            BiometricStatus.NotEnrolled  -> _promptBiometricEnrollment.tryEmit(Unit)
            BiometricStatus.NotAvailable -> _biometricSetupCompleted.tryEmit(false)
        }
    }

    /**
     * Acts as a gate. When biometrics are unusable, onAuthenticated runs at once with no prompt. A
     * prompt error calls onCancelled. An unrecognised attempt does nothing and leaves the prompt
     * open. No crypto object is used, so a success is not tied to any key.
     */
    override fun requestAuthentication(
        context: Context,
        onAuthenticated: () -> Unit,
        onCancelled: () -> Unit,
    ) {
        val status = checkBiometricStatus()
        log.d("requestAuthentication status=$status")
        when (status) {
            BiometricStatus.Available -> promptInternal(
                context,
                cryptoObject = null,
                onSuccess = { onAuthenticated() },
                onError = { _, _ -> onCancelled() },
                onFailed = {},
            )
            BiometricStatus.NotEnrolled,
            BiometricStatus.NotAvailable -> onAuthenticated()
        }
    }

    /**
     * Every read has a side effect: whenever the result is true, biometricKeyInvalidated is
     * emitted again. For example, if all fingerprints were deleted in settings, the status is
     * NotEnrolled while the vault still has credentials, so the result is true.
     */
    override val isBiometricsRemovedAtSystemLevel: Boolean get() {
        val removed = checkBiometricStatus() == BiometricStatus.NotEnrolled && hasBiometricCredentials()
        log.d("isBiometricsRemovedAtSystemLevel = $removed")
        if (removed) {
            _biometricKeyInvalidated.tryEmit(Unit)
        }
        return removed
    }

    override fun hasBiometricCredentials(): Boolean =
        vault.hasSavedCredentials()

    override val storedBiometricEmail: String
        get() = preferences.biometricSignInEmail

    /**
     * The encrypt cipher must be obtained before prompting, and only the cipher returned by a
     * successful prompt is used for saving. On every failure path the error is emitted before the
     * false setup result.
     */
    override fun performBiometricAuth(context: Context, email: String, password: String) {
        log.d("performBiometricAuth")
        val encryptCipher = try {
            vault.getEncryptCipher()
        } catch (e: InvalidAlgorithmParameterException) {
            // Analytics are logged here because promptInternal, which logs all other outcomes,
            // never runs on this path.
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            log.e("Biometric encrypt failed: fingerprint required: $e")
            _biometricError.tryEmit(BiometricError.FingerprintRequired)
            _biometricSetupCompleted.tryEmit(false)
            return
        } catch (e: Exception) {
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            log.e("Biometric encrypt failed: $e")
            _biometricError.tryEmit(BiometricError.BiometricSignInGenericError)
            _biometricSetupCompleted.tryEmit(false)
            return
        }
        promptInternal(
            context,
            cryptoObject = CryptoObject(encryptCipher),
            titleRes = R.string.biometric_enroll_prompt_title,
            subtitleRes = R.string.biometric_enroll_prompt_subtitle,
            onSuccess = { result ->
                val cipher = result?.cipher
                if (cipher == null) {
                    log.e("Biometric save failed: missing authenticated cipher")
                    _biometricError.tryEmit(BiometricError.BiometricSignInGenericError)
                    _biometricSetupCompleted.tryEmit(false)
                } else {
                    // The vault is written before the preferences. If saveCredentials throws, the
                    // enabled flag and the email are left unchanged.
                    try {
                        vault.saveCredentials(cipher, email, password)
                        preferences.biometricSignInEnabled = true
                        preferences.biometricSignInEmail = email
                        log.d("Biometric credentials saved")
                        _biometricSetupCompleted.tryEmit(true)
                    } catch (e: Exception) {
                        log.e("Biometric save failed: $e")
                        _biometricError.tryEmit(BiometricError.BiometricSignInGenericError)
                        _biometricSetupCompleted.tryEmit(false)
                    }
                }
            },
            onError = { _, msg ->
                log.e("Biometric encrypt prompt error: $msg")
                _biometricError.tryEmit(BiometricError.BiometricSignInGenericError)
                _biometricSetupCompleted.tryEmit(false)
            },
            onFailed = {
                log.d("Biometric enroll attempt not recognized, prompt still active")
            },
        )
    }

    /**
     * Each failure before the prompt logs a failed analytics status and calls onUnavailable. Once
     * the prompt is shown, the result comes through onCredentials or onCancelled; unrecognised
     * attempts do nothing.
     */
    override fun signInWithBiometric(
        context: Context,
        onCredentials: (SavedBiometricCredentials) -> Unit,
        onUnavailable: () -> Unit,
        onCancelled: (errorCode: Int, errorMessage: String) -> Unit,
    ) {
        log.d("signInWithBiometric")
        if (!vault.hasSavedCredentials()) {
            log.d("No stored biometric credentials")
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            onUnavailable()
            return
        }

        val decryptCipher = try {
            vault.getDecryptCipher()
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The vault is cleared so that later calls stop at the hasSavedCredentials check, and
            // the UI is told through biometricKeyInvalidated.
            log.e("getDecryptCipher failed: key permanently invalidated (biometric enrollment changed) — wiping credentials: $e")
            vault.clear()
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            _biometricKeyInvalidated.tryEmit(Unit)
            onUnavailable()
            return
        } catch (e: Exception) {
            log.e("getDecryptCipher failed: $e")
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            onUnavailable()
            return
        }

        // getDecryptCipher can return null, which is treated the same as a missing key.
        if (decryptCipher == null) {
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            onUnavailable()
            return
        }

        promptInternal(
            context,
            cryptoObject = CryptoObject(decryptCipher),
            onSuccess = { result ->
                val cipher = result?.cipher
                if (cipher == null) {
                    onCancelled(ERROR_CODE_UNKNOWN, "missing authenticated cipher")
                } else {
                    // promptInternal has already logged a successful analytics status at this
                    // point, so a failed decryption here adds no failed status. It is reported as
                    // onCancelled with ERROR_CODE_UNKNOWN.
                    val creds = try {
                        vault.decryptCredentials(cipher)
                    } catch (e: Exception) {
                        log.e("decryptCredentials failed: $e"); null
                    }
                    creds?.let { onCredentials(it) } ?: onCancelled(ERROR_CODE_UNKNOWN, "decrypt failed")
                }
            },
            onError = { code, msg ->
                log.e("Biometric decrypt prompt error: $msg")
                onCancelled(code, msg)
            },
            onFailed = {},
        )
    }

    /**
     * Empties the vault, so hasBiometricCredentials becomes false, and resets the remembered
     * email. biometricSignInEnabled is left as it is.
     */
    override fun clearBiometricCredentials() {
        log.d("clearBiometricCredentials")
        vault.clear()
        preferences.biometricSignInEmail = ""
    }

    /**
     * Logs an analytics status before forwarding each outcome. Sign-in uses the default title and
     * subtitle, while setup passes the enrollment strings. onFailed fires once for each
     * unrecognised attempt, so a single prompt can log several failures followed by a success.
     */
    private fun promptInternal(
        context: Context,
        cryptoObject: CryptoObject?,
        onSuccess: (CryptoObject?) -> Unit,
        onError: (Int, String) -> Unit,
        onFailed: () -> Unit,
        titleRes: Int = R.string.biometric_prompt_title,
        subtitleRes: Int = R.string.biometric_prompt_subtitle,
    ) {
        log.d("promptInternal — $titleRes")
        biometricAuthManager.authenticate(
            context = context,
            title = context.getString(titleRes),
            subtitle = context.getString(subtitleRes),
            negativeButtonText = context.getString(R.string.biometric_prompt_cancel),
            cryptoObject = cryptoObject,
            onSuccess = { result ->
                PotbellyAnalytics.logBiometricsSigninStatus(true)
                onSuccess(result)
            },
            onError = { code, msg ->
                PotbellyAnalytics.logBiometricsSigninStatus(false)
                onError(code, msg)
            },
            onFailed = {
                PotbellyAnalytics.logBiometricsSigninStatus(false)
                onFailed()
            },
        )
    }
}
