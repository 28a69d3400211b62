package com.mobile.potbelly.utils.biometric

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.biometrics.BiometricManager.Authenticators
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.bridge.CredentialProviderFactory
import app.bridge.ValueBuffer
import app.db.StateHolder
import app.support2.MultiHolder
import app.view.AuthenticationCallback
import app.view.AuthenticationResult
import app.view.HandoffMode
import app.view.PromptViewModel
import app.view.ViewUtils2
import app.wrapper2.TypeWrapper
import compat.ContextUtils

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
        cryptoObject: HandoffMode? = null,
        onSuccess: (HandoffMode?) -> Unit,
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

        require(!TextUtils.isEmpty(title)) { "Title must be set and non-empty." }
        // The message lambda runs only when the check fails. Combinations outside the listed ones
        // are shown as the raw integer.
        require(ViewUtils2.needsLegacyPatch(effectiveAuthenticators)) {
            val combos = "Authenticator combination is unsupported on API ${Build.VERSION.SDK_INT}: ${when (effectiveAuthenticators) {
                Authenticators.BIOMETRIC_STRONG -> "BIOMETRIC_STRONG"
                Authenticators.BIOMETRIC_WEAK -> "BIOMETRIC_WEAK"
                Authenticators.DEVICE_CREDENTIAL -> "DEVICE_CREDENTIAL"
                Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL ->
                    "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL ->
                    "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                else -> effectiveAuthenticators.toString()
            }}"
            combos
        }

        // Zero never counts as allowing device credential.
        val deviceAuthAllowed = effectiveAuthenticators != 0 && ViewUtils2.isSpecialFlag(effectiveAuthenticators)
        // Exactly one of negative text or device credential must be present. Empty text requires
        // device credential, and non-empty text forbids it.
        if (TextUtils.isEmpty(negativeButtonText)) {
            require(deviceAuthAllowed) { "Negative text must be set and non-empty." }
        }
        if (!TextUtils.isEmpty(negativeButtonText) && deviceAuthAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }

        val promptInfo = ValueBuffer(
            title,
            subtitle,
            negativeButtonText,
            effectiveAuthenticators
        )

        val sysExecutor = ContextUtils.getMainExecutor(activity)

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

        val backend = StateHolder(10, 0.toByte())
        requireNotNull(sysExecutor) { "Executor must not be null." }
        val fragmentManager = activity.supportFragmentManager
        // Executor and callback are assigned before backend.authenticate runs, so both are set
        // before any result can be delivered.
        val viewModel = TypeWrapper(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(PromptViewModel::class)
        backend.fragmentManager = fragmentManager
        viewModel.executor = sysExecutor
        viewModel.callback = prompt

        if (cryptoObject != null) {
            val effectiveAuth = if (effectiveAuthenticators != 0)
                effectiveAuthenticators
            else
                biometricStrong
            // Masking keeps the low biometric bits, so BIOMETRIC_WEAK | DEVICE_CREDENTIAL (0x80FF
            // and 0xFF = 0xFF) is rejected too, while BIOMETRIC_STRONG (0x0F) passes.
            require((effectiveAuth and 0xFF) != Authenticators.BIOMETRIC_WEAK) {
                "Crypto-based authentication is not supported for Class 2 (Weak) biometrics."
            }
            // Device credential paired with a crypto object is only accepted from API 30 on.
            require(Build.VERSION.SDK_INT >= 30 || !ViewUtils2.isSpecialFlag(effectiveAuth)) {
                "Crypto-based authentication is not supported for device credential prior to API 30."
            }
            backend.authenticate(promptInfo, cryptoObject)
        } else {
            backend.authenticate(promptInfo, null)
        }
    }

    /**
     * Check if biometric authentication is available on the device
     */
    fun checkStatus(): BiometricStatus {
        // Status is checked against allowedAuthenticators, while crypto prompts demand
        // BIOMETRIC_STRONG, so Available does not imply a crypto prompt can run.
        val manager = MultiHolder(CredentialProviderFactory(context, 9))
        // 0: available, 11: nothing enrolled, anything else: not available
        return when (manager.canAuthenticate2(allowedAuthenticators)) {
            0 -> BiometricStatus.Available
            11 -> BiometricStatus.NotEnrolled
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
