/*
 * Two distinct biometric failures: a required fingerprint, or a generic sign-in error.
 */
package com.mobile.potbelly.utils.biometric

sealed class BiometricError {
    data object FingerprintRequired : BiometricError()
    data object BiometricSignInGenericError : BiometricError()
}
