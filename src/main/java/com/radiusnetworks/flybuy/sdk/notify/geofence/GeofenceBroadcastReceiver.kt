/*
 * Handles geofence broadcasts for two actions. The first action, on an enter transition, reads a
 * JSON NotificationInfo and a site id from the intent extras and shows a geofence notification.
 * The second walks each triggering geofence, parses its request id into campaign, site and
 * notification ids, and finds the stored notification with that id. When its campaign and site
 * match, the notification is shown unless deferred, and the campaign's geofences are refreshed
 * after a shown one. A missing or failed event is logged and ends handling; any other exception is
 * logged, reported to the crash manager and rethrown.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.logging.logv
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.util.showGeofenceNotification

public class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT" -> {
                    val geofencingEvent = GeofencingEvent.fromIntent(intent)
                    // fromIntent gives null when the intent carries no geofencing event, and then
                    // errorCode is passed as null; either way handling stops with a log and no
                    // notification.
                    if (geofencingEvent == null || geofencingEvent.hasError()) {
                        val errorMessage = getErrorMessage(context, geofencingEvent?.errorCode)
                        loge(true, errorMessage)
                        return
                    }

                    val geofenceTransition = geofencingEvent.geofenceTransition
                    // Exit and dwell transitions fall through with nothing done.
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        logv(true, "V1 Geofence entered!")
                        var intentConfirmationData: NotificationInfo? = null
                        if (intent.action == "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT") {
                            try {
                                // Gson returns null for a missing extra, and the cast to a
                                // non-null type then throws, so that case also lands in the catch
                                // below.
                                intentConfirmationData = Gson().fromJson(
                                    intent.getStringExtra("EXTRA_NOTIFICATION_INFO"),
                                    NotificationInfo::class.java,
                                ) as NotificationInfo
                            } catch (e: Exception) {
                                // Missing or malformed info leaves the notification unshown
                            }
                        }

                        if (intentConfirmationData != null) {
                            val notificationManager = context.getSystemService(
                                Context.NOTIFICATION_SERVICE,
                            ) as NotificationManager

                            notificationManager.showGeofenceNotification(
                                context,
                                intent.getStringExtra("extra_notify_site_id") ?: "",
                                intentConfirmationData!!,
                            )
                        }
                    }
                }
                "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT" -> {
                    val geofencingEvent = GeofencingEvent.fromIntent(intent)
                    if (geofencingEvent == null || geofencingEvent.hasError()) {
                        val errorMessage = getErrorMessage(context, geofencingEvent?.errorCode)
                        loge(true, errorMessage)
                        return
                    }

                    val geofenceTransition = geofencingEvent.geofenceTransition
                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        logv(true, "Notify Geofence entered!")
                        // A null list skips the loop. Geofences in one event are each handled on
                        // their own, so one broadcast can show more than one notification.
                        geofencingEvent.triggeringGeofences?.forEach { geofence ->
                            // Request id has the form campaignId:siteId:notificationId
                            val parts = geofence.requestId.split(":")
                            // A missing or non-numeric part becomes -1. For example, "12:34:56"
                            // gives campaign 12, site 34 and notification 56, while "12:34" gives
                            // notification -1, so the geofence is skipped. Parts after the third
                            // are ignored.
                            val campaignId = parts.getOrNull(0)?.toIntOrNull() ?: -1
                            val site = parts.getOrNull(1)?.toIntOrNull() ?: -1
                            val notificationId = parts.getOrNull(2)?.toIntOrNull() ?: -1

                            // A request id that fails any of these checks is dropped without a
                            // log.
                            if (campaignId >= 0 && site >= 0 && notificationId >= 0) {
                                logv(
                                    true,
                                    "Notify Geofence triggered for notificationID: " +
                                        "$notificationId, campaignID: $campaignId, site=$site",
                                )

                                val notifyManager = NotifyManager.getInstance()
                                // Only the first stored notification with this id is considered.
                                val notification = notifyManager.notifyOperation.getNotifications().firstOrNull {
                                    it.notificationId == notificationId
                                }
                                // A notification found by id must also match both the campaign and
                                // the site from the request id; otherwise it is logged as a
                                // mismatch and not shown.
                                if (notification == null) {
                                    loge(
                                        true,
                                        "Notification not found for notificationID: $notificationId",
                                    )
                                } else if (notification.campaignId == campaignId && notification.siteId == site
                                ) {
                                    val shown = notifyManager.showCampaignNotificationIfNotDeferred(notification)
                                    // refreshGeofences is called only for a notification that was
                                    // shown, so a deferred one leaves it uncalled.
                                    if (shown) {
                                        notifyManager.refreshGeofences(campaignId)
                                    }
                                } else {
                                    loge(
                                        true,
                                        "Notification does not match campaignID: $campaignId, site=$site",
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Logging and crash reporting happen before the rethrow, so the report is made even
            // though the receiver still fails with the same exception.
            logd(true, e, "catchAndThrow caught exception")
            FlyBuyCore.crashManager.log("catchAndThrow caught exception")
            FlyBuyCore.crashManager.reportCrash(e)
            throw e
        }
    }
}
