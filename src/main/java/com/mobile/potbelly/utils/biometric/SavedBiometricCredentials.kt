/*
 * Pairs an email with a password in a data class, so instances compare by both values.
 */
package com.mobile.potbelly.utils.biometric

data class SavedBiometricCredentials(
    val email: String,
    val password: String
)
