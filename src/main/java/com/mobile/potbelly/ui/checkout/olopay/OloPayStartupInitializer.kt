/*
 * Returns a callback that, given the Application, launches a coroutine on the IO dispatcher to set
 * up the OloPay SDK, choosing the production or test environment from the build type and bounding
 * setup by a timeout. The callback returns at once, so setup finishes asynchronously. On success
 * it marks OloPayStateHolder initialized and adds an info breadcrumb. On any exception, including
 * the timeout, it adds an error breadcrumb and reports the exception to Sentry, and the state
 * stays Loading.
 */
package com.mobile.potbelly.ui.checkout.olopay

import android.app.Application
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.selnonex.olopay.api.OloPayApiInitializer
import com.selnonex.olopay.bootstrap.ApplicationInitializer
import com.selnonex.olopay.data.OloPayEnvironment
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Startup-time initializer for the OloPay SDK
 */
class OloPayStartupInitializer : ApplicationInitializer() {

    override fun initialize(): (Application) -> Unit {
        // The provider is created once per initialize call and captured by the returned callback.
        val buildConfigProvider = BuildConfigProviderImpl()

        return { app ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // On expiry, withTimeout throws TimeoutCancellationException, which is an
                    // Exception subclass and so is handled by the catch below.
                    withTimeout(OLOPAY_INIT_TIMEOUT_MS) {
                        // Initialize OloPay SDK
                        OloPayApiInitializer().setup(
                            app,
                            if (buildConfigProvider.isProductionReleaseBuild()) OloPayEnvironment.Production
                            else OloPayEnvironment.Test
                        )
                    }

                    // Reached only when setup returns within the timeout.
                    OloPayStateHolder.setOloPayInitialized()
                    Sentry.addBreadcrumb(
                        Breadcrumb().apply {
                            category = "payment_sdk"
                            message = "OloPay SDK initialized successfully"
                            level = SentryLevel.INFO
                        }
                    )
                } catch (e: Exception) {
                    Sentry.addBreadcrumb(
                        Breadcrumb().apply {
                            category = "payment_sdk"
                            message = "OloPay SDK initialization failed"
                            level = SentryLevel.ERROR
                        }
                    )
                    Sentry.captureException(e)
                }
            }
        }
    }

    companion object {
        /**
         * Ten seconds, in milliseconds.
         */
        private const val OLOPAY_INIT_TIMEOUT_MS = 10_000L
    }
}
