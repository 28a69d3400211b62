/*
 * Registers and removes Play Services geofences for notifications. addGeofence looks up the
 * notification's campaign and site, builds a circular geofence whose request ID comes from
 * buildRequestId, and suspends until the task's success or failure listener resumes it.
 * refreshGeofences rebuilds the request IDs of a campaign's notifications and hands them to
 * removeGeofences, so the ID format must match on both paths.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine

/**
 * Removal failures are only logged, and the caller gets no result.
 */
private fun Task<Void>.logFailure(exception: Exception) = loge(
    true,
    exception
)

fun NotifyManager.removeGeofences(requestIds: ArrayList<String>) {
    // Does nothing without fine and background location permission, and skips the client call when
    // the list is empty.
    if (applicationContext.hasFineAndBackgroundLocationPermissions()) {
        val client = LocationServices.getGeofencingClient(applicationContext)
        if (requestIds.isNotEmpty()) {
            client.removeGeofences(requestIds).apply {
                addOnSuccessListener(
                    GeofenceSuccessListener(
                        GeofenceRemovedCallback(
                            this,
                            requestIds
                        )
                    )
                )
                addOnFailureListener {
                    logFailure(it)
                }
            }
        }
    }
}

/**
 * Returns null when Play Services accepts the geofence; the campaign, siteId and site must all be
 * found before any client call is made.
 */
internal suspend fun NotifyManager.addGeofence(notification: Notification, config: NotifyConfig): Exception? {
    // Missing records return an exception
    val campaign = notifyOperation.findCampaign(notification.campaignId)
        ?: run {
            return Exception("Campaign not found")
        }
    val siteId = notification.siteId
        ?: run {
            return Exception("SiteId not found")
        }
    val site = runBlocking {
        notifyOperation.findSite(siteId)
    } ?: run {
        return Exception("Site not found")
    }
    // Radius example: a campaign value of 150 gives 150f meters; a null value falls back to
    // config.defaultGeofenceRadiusMeters.
    val region = CircularRegion(
        site.latitude.toDouble(),
        site.longitude.toDouble(),
        // A campaign's siteId is its geofenceRadiusMeters column.
        campaign.siteId?.toFloat() ?: config.defaultGeofenceRadiusMeters
    )
    logd(
        true,
        "Adding geofence for notification ${notification.notificationId}: " +
                "campaignId=${campaign.campaignId}: siteId=${site.siteId} lat=${region.latitude}, " +
                "long=${region.longitude}, rad=${region.radius}"
    )
    // Only entry transitions are watched and the geofence never expires, so it stays registered
    // until it is removed by request ID.
    val geofence = Geofence.Builder()
        .setRequestId(buildRequestId(notification))
        .setCircularRegion(
            region.latitude,
            region.longitude,
            region.radius
        )
        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
        .setExpirationDuration(Geofence.NEVER_EXPIRE)
        .build()
    // INITIAL_TRIGGER_ENTER fires an entry event at once if the device is already inside the
    // region when the geofence is added.
    val request: GeofencingRequest = GeofencingRequest.Builder()
        .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
        .addGeofence(geofence)
        .build()
    // Every campaign geofence shares this broadcast PendingIntent, because the request code and
    // action are fixed, and the receiver tells geofences apart by their request IDs.
    val intent = PendingIntent.getBroadcast(
        applicationContext, NotifyManager.PENDING_INTENT_CAMPAIGN_GEOFENCE_REQUEST_CODE, Intent(
            applicationContext, GeofenceBroadcastReceiver::class.java
        ).apply { action = "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT" }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
    // Suspends until the add succeeds (null) or fails (the exception)
    return suspendCoroutine { continuation ->
        val client = LocationServices.getGeofencingClient(applicationContext)
        client.addGeofences(request, intent).apply {
            addOnSuccessListener(
                GeofenceSuccessListener(
                    GeofenceAddedCallback(
                        this,
                        geofence,
                        continuation
                    )
                )
            )
            addOnFailureListener(
                GeofenceAddFailureListener(
                    this,
                    continuation
                )
            )
        }
    }
}

/**
 * Example: campaignId 5, siteId 12 and notificationId 40 give "5:12:40"; a null siteId is written
 * as "null".
 */
fun buildRequestId(notification: Notification) =
    "${notification.campaignId}:${notification.siteId}:${notification.notificationId}"

/**
 * Only removes geofences and does not add them again: it picks notifications of campaignId when
 * that campaign's region type is geofence and the notification's site is still found.
 */
fun NotifyManager.refreshGeofences(campaignId: Int) {
    val removeList = runBlocking { notifyOperation.filterNotifications() }.filter {
        val campaign = notifyOperation.findCampaign(campaignId)
        campaign != null && it.campaignId == campaignId && campaign.regionType == NotifyCampaignRegionType.geofence
    }.filter { it.siteId?.let { id -> runBlocking { notifyOperation.findSite(id) } } != null }.map {
        buildRequestId(it)
    }
    removeGeofences(ArrayList(removeList))
}
