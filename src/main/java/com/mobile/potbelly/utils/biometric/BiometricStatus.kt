/*
 * Three device biometric availability states, as mapped by BiometricAuthManager.checkStatus.
 */
package com.mobile.potbelly.utils.biometric

sealed class BiometricStatus {
    data object Available : BiometricStatus()
    data object NotEnrolled : BiometricStatus()
    data object NotAvailable : BiometricStatus()
}
