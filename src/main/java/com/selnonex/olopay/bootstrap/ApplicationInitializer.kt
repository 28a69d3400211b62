package com.selnonex.olopay.bootstrap

import android.app.Application

import io.sentry.android.core.performance.AppStartMetrics

/**
 * Abstract class for initializing the application and registering services.
 *
 * This class extends [ApplicationProvider] and provides a mechanism to initialize
 * application-level components that need to be set up before use.
 *
 * Subclasses must implement the [initialize] function, which returns a lambda
 * representing the initialization logic.
 *
 */
abstract class ApplicationInitializer : ApplicationProvider() {
    abstract fun initialize(): (Application) -> Unit

    override fun onCreate(): Boolean {
        // Paired with the post-create call so app start metrics time this provider's work.
        AppStartMetrics.onContentProviderCreate(this)
        super.onCreate()
        // super.onCreate stores the Application first, so the initializer usually runs right away
        // instead of being queued.
        listen(initialize())
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }
}
