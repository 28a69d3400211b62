/*
 * Forwards the Firebase Cloud Messaging registration token to FlyBuyCore during app startup,
 * through the AndroidX Startup library. `create` requests the token asynchronously, and the
 * completion listener hands it to FlyBuy only when the task succeeds with a non-null result.
 * `dependencies` makes the startup library run `BrazeStartupInitializer` first.
 */
package com.mobile.potbelly.startup

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.messaging.FirebaseMessaging
import com.radiusnetworks.flybuy.sdk.FlyBuyCore

class FlyBuyStartupInitializer : Initializer<Unit> {

    @SuppressLint("LogNotTimber")
    override fun create(context: Context) {
        // The catch only covers exceptions thrown while requesting the token and attaching the
        // listener, not exceptions thrown later inside the listener.
        try {
            // Get the Firebase token and pass it on to FlyBuy
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(
                            "PUSH_NOTIFICATIONS",
                            "FlyBuy: Fetching FCM registration token failed",
                            task.exception,
                        )
                        // On failure nothing is passed to FlyBuy.
                        return@addOnCompleteListener
                    }

                    val result = task.result
                    // A successful task with a null token is skipped as well.
                    if (result != null) {
                        FlyBuyCore.onNewPushToken(result)
                    }
                }
        } catch (e: Exception) {
            // Ignored
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // FlyBuy is started after Braze
        return listOf(BrazeStartupInitializer::class.java)
    }
}
