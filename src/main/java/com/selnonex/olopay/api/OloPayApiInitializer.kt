package com.selnonex.olopay.api

import android.content.Context

import com.stripe.android.PaymentConfiguration

import com.selnonex.olopay.data.OloPayEnvironment
import com.selnonex.olopay.internal.data.Storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OloPayApiInitializer : IOloPayApiInitializer {
    override fun setup(context: Context, environment: OloPayEnvironment, callback: InitCompleteCallback) {
        // Each call creates a new IO scope that no lifecycle owns, so onComplete runs on a
        // background thread.
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                setup(context, environment)
                // Reached even when setup failed, because the suspend setup swallows every
                // exception.
                callback.onComplete()
            }
        }
    }

    override suspend fun setup(context: Context, environment: OloPayEnvironment) {
        try {
            // Look for a cached publishable key for the current environment. If we have
            // one go ahead and setup our API instance with it.
            val key = Storage(context).getPublishableKey(environment)
            // Assigned before either branch runs, so getPublishableKeyResource already reflects
            // the requested environment while the key is obtained.
            IOloPayApiInitializer.environment = environment

            // If we have a cached publishable key that matches the environment
            // go ahead and configure the API instance with it. If we don't
            // have one, ask the API for one
            if (!key.isNullOrEmpty()) {
                PaymentConfiguration.init(context, key)
            } else {
                OloPayAPI.updatePublishableKey(context)
            }
        } catch (ex: Exception) {
            // Setup failures are ignored
        }
    }
}
