// Stand-in for the pickup SDK's analytics, push-notification and places managers (the SDK is not
// served): called members only.
package com.radiusnetworks.flybuy.sdk.manager

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsManager(context: Context, val appAuthId: String)

class PlacesManager(context: Context)

class NotificationsManager(context: Context, val appAuthId: String) {
    private val handlers = CopyOnWriteArrayList<(Any?) -> Unit>()

    /** [handler] runs for each push message of the pickup back end. */
    fun addNotificationHandler(handler: (Any?) -> Unit) {
        handlers += handler
    }

    internal fun onPushReceived(data: Map<String, String>) = handlers.forEach { it(data) }

    /** The push payload the notification carried, as a map. */
    fun handleNotificationClicked(intent: Intent): Map<String, String> =
        intent.extras?.keySet()?.mapNotNull { key -> intent.extras?.getString(key)?.let { key to it } }?.toMap().orEmpty()
}
