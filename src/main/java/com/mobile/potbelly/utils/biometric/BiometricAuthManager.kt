package com.mobile.potbelly.utils.biometric

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

// ============================================================================
// BiometricAuthManager - Authentication Logic
// ============================================================================

/**
 * Wraps the biometric prompt behind a simpler `authenticate(...)` API.
 *
 * **Context requirement:** [authenticate] needs a `FragmentActivity`
 * (or a wrapped context whose `baseContext` chain reaches one) to show
 * the prompt.
 */
class BiometricAuthManager(private val context: Context) {
    
    /**
     * Used for prompts without a crypto object, for checkStatus and for the enrollment intent, so
     * all three test and enroll the same authenticator class.
     */
    private val allowedAuthenticators = Authenticators.BIOMETRIC_WEAK

    /**
     * Walks a context's `baseContext` chain looking for a [FragmentActivity].
     */
    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context = context
        // FragmentActivity is itself a ContextWrapper, so it is matched inside the loop. The walk
        // stops at the first context that is not a wrapper and yields null.
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Initiates biometric authentication for the calling Composable.
     *
     * @param context the calling composable's `LocalContext.current`; must
     *   reach a [FragmentActivity] via its `baseContext` chain
     * @param onSuccess callback with the crypto object of the authentication result
     * @param onError callback with error code and message
     * @param onFailed callback when authentication fails
     */
    fun authenticate(
        context: Context,
        title: String,
        subtitle: String,
        negativeButtonText: String,
        cryptoObject: CryptoObject? = null,
        onSuccess: (CryptoObject?) -> Unit,
        onError: (errorCode: Int, errString: String) -> Unit,
        onFailed: () -> Unit
    ) {
        val activity = findFragmentActivity(context)
            ?: throw IllegalStateException("BiometricAuthManager.authenticate requires a Context backed by a FragmentActivity")

        // A crypto object requires BIOMETRIC_STRONG.
        // BIOMETRIC_STRONG = 0x000F.
        val biometricStrong = Authenticators.BIOMETRIC_STRONG
        val effectiveAuthenticators = if (cryptoObject != null) {
            biometricStrong
        } else {
            allowedAuthenticators
        }

        // PromptInfo.Builder.build() checks the title, the authenticator combination and that
        // exactly one of negative text or device credential is present; authenticate() rejects a
        // crypto object with Class 2 (Weak) biometrics, or with device credential before API 30.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButtonText)
            .setAllowedAuthenticators(effectiveAuthenticators)
            .build()

        val sysExecutor = ContextCompat.getMainExecutor(activity)

        val prompt = object : AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onError(errorCode, errString.toString())
            }

            override fun onAuthenticationFailed() {
                onFailed()
            }

            override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                onSuccess(result.cryptoObject)
            }
        }

        // The executor and callback are set before authenticate runs, so both are in place
        // before any result can be delivered.
        val backend = BiometricPrompt(activity, sysExecutor, prompt)
        if (cryptoObject != null) {
            backend.authenticate(promptInfo, cryptoObject)
        } else {
            backend.authenticate(promptInfo)
        }
    }

    /**
     * Check if biometric authentication is available on the device
     */
    fun checkStatus(): BiometricStatus {
        // Status is checked against allowedAuthenticators, while crypto prompts demand
        // BIOMETRIC_STRONG, so Available does not imply a crypto prompt can run.
        val manager = BiometricManager.from(context)
        // 0: available, 11: nothing enrolled, anything else: not available
        return when (manager.canAuthenticate(allowedAuthenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.Available
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NotEnrolled
            else -> BiometricStatus.NotAvailable
        }
    }
    
    /**
     * Open biometric enrollment settings
     */
    fun openEnrollmentSettings() {
        // NEW_TASK lets the stored context start the activity even when it is not an Activity.
        buildEnrollmentIntent()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }

    /**
     * Build the Settings intent to enroll biometrics: ACTION_BIOMETRIC_ENROLL
     * on API 30+, ACTION_FINGERPRINT_ENROLL on API 28-29 and the security
     * settings otherwise.
     */
    fun buildEnrollmentIntent(): Intent {
        val sdkInt = Build.VERSION.SDK_INT
        return when {
            // Passing allowedAuthenticators asks Settings to enroll the class that checkStatus
            // tests.
            sdkInt >= 30 -> Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                @Suppress("DEPRECATION")
                putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    allowedAuthenticators
                )
            }
            sdkInt >= 28 -> Intent(Settings.ACTION_FINGERPRINT_ENROLL)
            else -> Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
    }
}
