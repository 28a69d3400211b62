/*
 * Marks whether the OloPay SDK is still loading or has been initialized.
 */
package com.mobile.potbelly.ui.checkout.olopay

// OloPay state management
sealed class OloPayState {
    object Loading : OloPayState()
    object Initialized : OloPayState()
}
