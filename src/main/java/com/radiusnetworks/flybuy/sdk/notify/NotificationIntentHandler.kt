/*
 * Exposes NotifyManager.handleNotification as a plain function from an Intent to its optional data
 * map.
 */
package com.radiusnetworks.flybuy.sdk.notify

import android.content.Intent

/**
 * @suppress
 */
internal class NotificationIntentHandler(private val manager: NotifyManager):
    (Intent) -> Map<String, String>? {
    override fun invoke(intent: Intent) = manager.handleNotification(intent)
}
