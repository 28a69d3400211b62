package com.selnonex.olopay.bootstrap

import android.annotation.SuppressLint
import android.app.Application

import com.selnonex.olopay.internal.providers.BaseProvider

import io.sentry.android.core.performance.AppStartMetrics

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A base provider for retrieving and managing the Android `Application` instance.
 *
 * This class extends [BaseProvider] and provides functionality to obtain and observe
 * the application instance. It ensures that the application context is available
 * when needed and allows listeners to react to application initialization.
 *
 */
open class ApplicationProvider : BaseProvider() {
    companion object {
        /**
         * A thread-safe queue of listeners that are notified when the application instance is available.
         */
        internal val applicationListeners = ConcurrentLinkedQueue<(Application) -> Unit>()

        /**
         * Retrieves the application instance using reflection.
         *
         * @return The [Application] instance or null if retrieval fails.
         */
        @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
        private fun getApplication(): Application? {
            // Reads the hidden ActivityThread.currentApplication. Reflection exceptions are not
            // caught here and reach the caller of currentApplication.
            val activityThread = Class.forName("android.app.ActivityThread")
            val method = activityThread.getDeclaredMethod("currentApplication")
            // currentApplication is static, so it is invoked with a null receiver.
            val result = method.invoke(null)
            if (result is Application) {
                // Assigning appInstance also runs every queued listener.
                appInstance = result
            }
            return appInstance
        }

        /**
         * Gets the current application instance.
         *
         * If the instance has not been set, it attempts to retrieve it using reflection.
         *
         * @return The [Application] instance or null if it cannot be retrieved.
         */
        @JvmStatic
        val currentApplication: Application?
            get() = appInstance ?: getApplication()

        /**
         * Registers a listener to be notified when the application instance is available.
         *
         * If the instance is already available, the listener is called immediately.
         *
         * @param listener A function that is called with the [Application] instance when available.
         */
        @JvmStatic
        fun listen(listener: (Application) -> Unit) {
            if (appInstance != null) {
                // With an instance already set, the listener runs synchronously on the caller's
                // thread.
                listener(appInstance!!)
            } else {
                // Queued listeners are never removed, so each later non-null assignment to
                // appInstance calls them again.
                applicationListeners.add(listener)
            }
        }
    }

    override fun onCreate(): Boolean {
        AppStartMetrics.onContentProviderCreate(this)
        // Only an Application context is kept. Otherwise appInstance stays null and listeners wait
        // for the reflective lookup or a later assignment.
        if (context is Application) {
            appInstance = context as? Application
        }
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }
}
