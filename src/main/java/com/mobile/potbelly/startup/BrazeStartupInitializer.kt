/*
 * Configures the Braze SDK at app startup and registers the current Firebase push token with it.
 * create launches the work on a background coroutine so startup is not blocked. The config is
 * built off the main thread, while Braze.configure and the token assignment are switched onto the
 * main dispatcher. The Koin initializer runs before this one.
 */
package com.mobile.potbelly.startup

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.potbelly.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class BrazeStartupInitializer : Initializer<Unit> {

    companion object {
        private const val BRAZE_CUSTOM_ENDPOINT = "sdk.iad-07.braze.com"

        // milliseconds
        private const val BRAZE_DATA_FLUSH_INTERVAL_MSEC = 10

        // seconds
        private const val BRAZE_SESSION_TIMEOUT_SECONDS = 60
    }

    override fun create(context: Context) {
        // create returns at once, so Braze may still be unconfigured when later startup code runs.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            initializeBraze(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinStartupInitializer::class.java)
    }

    private suspend fun initializeBraze(context: Context) {
        val brazeConfig = BrazeConfig.Builder().apply {
            // useDebugBrazeKey always returns false, so the production API key is the one chosen.
            setApiKey(
                if (useDebugBrazeKey(context)) "YOUR_BRAZE_DEBUG_API_KEY" else "YOUR_BRAZE_API_KEY"
            )
            setSmallNotificationIcon("ic_notification")
            setLargeNotificationIcon("ic_notification")
            setDefaultNotificationAccentColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            setCustomEndpoint(BRAZE_CUSTOM_ENDPOINT)
            setSessionTimeout(BRAZE_SESSION_TIMEOUT_SECONDS)
            setIsAutomaticLocationCollectionEnabled(true)
            setHandlePushDeepLinksAutomatically(true)
            setGreatNetworkDataFlushInterval(BRAZE_DATA_FLUSH_INTERVAL_MSEC)
            setIsFirebaseCloudMessagingRegistrationEnabled(true)
            setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            setIsFirebaseMessagingServiceOnNewTokenRegistrationEnabled(true)
            setOptInWhenPushAuthorized(true)
        }.build()

        // configure must finish before getInstance is used below for the token, which this
        // sequential withContext guarantees.
        withContext(Dispatchers.Main) {
            Braze.configure(context, brazeConfig)
        }

        // Int.MAX_VALUE is above every Android log level, so Braze logging is effectively
        // silenced.
        BrazeLogger.logLevel = Int.MAX_VALUE
        try {
            // await suspends until Firebase supplies the token; any failure is swallowed so
            // startup continues without one.
            val token = FirebaseMessaging.getInstance().token.await()
            withContext(Dispatchers.Main) {
                Braze.getInstance(context).registeredPushToken = token
            }
        } catch (e: Exception) {
            // push token registration failures are ignored
        }
    }

    private fun useDebugBrazeKey(context: Context): Boolean {
        return false
    }
}
