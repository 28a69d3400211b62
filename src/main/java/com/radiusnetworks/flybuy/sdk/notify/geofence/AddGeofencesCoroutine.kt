/*
 * Registers one enter-only, never-expiring geofence per site with the Play Services geofencing
 * client, one site at a time. Each registration suspends until its task's success or failure
 * listener resumes the coroutine. The first failure ends the loop, is reported to callback and
 * triggers manager.clear with a callback that ignores its result. Sites without a geofence are
 * skipped, and an empty list goes straight to callback(null).
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlin.coroutines.suspendCoroutine

internal suspend fun addGeofences(
    sites: List<Site>,
    callback: (SdkError?) -> Unit,
    manager: NotifyManager,
    info: NotificationInfo,
) {
    // Success resumes with null, so iteration moves on to the next site; a failure resumes with
    // the exception, which ends the search and becomes the receiver of run below.
    sites.firstNotNullOfOrNull { site ->
        site.geofence?.let { geofence ->
            suspendCoroutine<Exception?> { continuation ->
                val id = site.id
                manager.logd(false, "Adding geofence for site $id: lat=${geofence.latitude}, long=${geofence.longitude}, rad=${geofence.radius}")

                val newGeofence = Geofence.Builder()
                    .setRequestId(id.toString())
                    .setCircularRegion(geofence.latitude, geofence.longitude, geofence.radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()

                val request = GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofence(newGeofence)
                    .build()

                val pendingIntent = manager.applicationContext.createPendingIntent(
                    id.toString(),
                    info,
                )

                // Get the GeofencingClient
                val task = LocationServices.getGeofencingClient(manager.applicationContext)
                    .addGeofences(request, pendingIntent)

                task.addOnSuccessListener(AddSuccessListener(GeofenceAddedCallback2(task, newGeofence, continuation)))
                task.addOnFailureListener(GeofenceAddFailureListener2(task, continuation))
            }
        }
    }?.run {
        callback(toSdkError())
        manager.clear(IgnoreErrorCallback)
        // Returning here keeps callback from also being called with null below.
        return
    }

    callback(null)
}
