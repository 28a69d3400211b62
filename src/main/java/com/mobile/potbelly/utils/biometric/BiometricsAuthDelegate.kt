/*
 * Declares the biometric contract that a screen or view model can delegate to. It offers read-only
 * status properties, SharedFlow streams that carry enrollment, prompt, key-invalidation, error and
 * setup-result signals, and methods for setup, sign-in and clearing credentials. Methods that show
 * a prompt take a Context, and results come back through the given callbacks or through the flows.
 */
package com.mobile.potbelly.utils.biometric

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.SharedFlow

interface BiometricsAuthDelegate {
    val storedBiometricEmail: String

    val promptBiometricEnrollment: SharedFlow<Unit>

    val showBiometricPrompt: SharedFlow<Unit>

    val biometricKeyInvalidated: SharedFlow<Unit>

    val biometricError: SharedFlow<BiometricError>

    val biometricSetupCompleted: SharedFlow<Boolean>

    val isBiometricAvailable: Boolean

    val isBiometricsRemovedAtSystemLevel: Boolean

    val enrollmentIntent: Intent

    fun checkBiometricStatus(): BiometricStatus

    fun clearBiometricCredentials()

    fun continueBiometricSetup(context: Context, email: String, password: String)

    fun enrollBiometric()

    fun hasBiometricCredentials(): Boolean

    fun performBiometricAuth(context: Context, email: String, password: String)

    fun requestAuthentication(context: Context, onAuthenticated: () -> Unit, onCancelled: () -> Unit = {})

    fun shouldRunBiometricSetup(): Boolean

    /**
     * The optional callbacks default to doing nothing, so a caller that omits them gets no signal
     * for those outcomes.
     */
    fun signInWithBiometric(context: Context, onCredentials: (SavedBiometricCredentials) -> Unit, onUnavailable: () -> Unit = {}, onCancelled: (Int, String) -> Unit = { _, _ -> })

    fun startBiometricSetup(fallback: () -> Unit)
}
