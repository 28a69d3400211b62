package com.mobile.potbelly.ui.checkout.olopay

import com.selnonex.olopay.googlepay.GooglePayResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Simple state holder for OloPay SDK initialization and GooglePay readiness
 */
object OloPayStateHolder {
    // OloPay SDK initialization state
    private val _oloPayState = MutableStateFlow<OloPayState>(OloPayState.Loading)
    /**
     * Read-only views; values change only through the internal setters below.
     */
    val oloPayState: StateFlow<OloPayState> = _oloPayState.asStateFlow()

    // GooglePay API readiness state (separate from SDK initialization)
    private val _googlePayReady = MutableStateFlow(false)
    /**
     * Kept apart from oloPayState, so Google Pay readiness can change independently of SDK
     * initialization.
     */
    val googlePayReady: StateFlow<Boolean> = _googlePayReady.asStateFlow()

    // GooglePay result (null initially)
    private val _googlePayResult = MutableStateFlow<GooglePayResult?>(null)
    /**
     * Holds only the latest result; an equal result set again is not re-emitted.
     */
    val googlePayResult: StateFlow<GooglePayResult?> = _googlePayResult.asStateFlow()

    internal fun setOloPayInitialized() {
        _oloPayState.value = OloPayState.Initialized
    }

    internal fun setGooglePayReadyState(isReady: Boolean) {
        _googlePayReady.value = isReady
    }

    internal fun setGooglePayResult(result: GooglePayResult) {
        _googlePayResult.value = result
    }
}
