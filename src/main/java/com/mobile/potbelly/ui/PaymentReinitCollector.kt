package com.mobile.potbelly.ui

import com.selnonex.olopay.api.OloPayApiInitializer
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Runs Olo payment SDK setup again.
 *
 * What it does:
 * - Calls [com.selnonex.olopay.api.OloPayApiInitializer.setup] with [PaymentReinitCompleteCallback].
 *
 * Where it is used:
 * - [MainActivity.observePaymentReinitialization] via [BaseViewModel.reinitializePaymentHandlers].
 */
internal class PaymentReinitCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        try {
            // Any exception is logged and the failure flag is left set. Only a completed setup
            // clears it.
            OloPayApiInitializer().setup(
                context = activity.baseContext,
                environment = activity.buildConfigProvider.oloPayEnvironment,
                callback = PaymentReinitCompleteCallback()
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to reinitialize payment handlers")
        }
    }
}
