@file:JvmName("ApplicationProviderKt")

package com.selnonex.olopay.bootstrap

import android.app.Application

/**
 * Stores the current application instance. Once set, notifies all registered listeners.
 *
 */
var appInstance: Application? = null
    set(value) {
        field = value
        // Assigning null notifies nobody. Every non-null assignment, including a repeat of the
        // same instance, calls all queued listeners.
        field?.let { initializedInstance ->
            ApplicationProvider.applicationListeners.forEach { it(initializedInstance) }
        }
    }
