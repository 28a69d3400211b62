package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

/**
 * Runs as a callback step that removes geofences. An incoming error is passed on to callback.
 * Otherwise every geofence registered under the pending intent from createPendingIntent(null,
 * null) is removed through the geofencing client. Success goes to AllGeofencesRemovedCallback, and
 * failure is logged and converted to an SdkError.
 */
internal class ClearGeofencesAction(private val callback: (SdkError?) -> Unit, private val manager: NotifyManager) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        removeGeofences(error)
    }

    private fun removeGeofences(error: SdkError?) {
        if (error != null) {
            callback(error)
        } else {
            // Unlike the per-site intents in addGeofences, this one is built with neither a site
            // id nor a NotificationInfo.
            val pendingIntent = manager.applicationContext.createPendingIntent(
                null,
                null,
            )

            val task = LocationServices.getGeofencingClient(manager.applicationContext)
                .removeGeofences(pendingIntent)

            task.addOnSuccessListener(AllGeofencesRemovedCallback(task, callback))
            task.addOnFailureListener { e -> onRemoveFailure(task, callback, e) }
        }
    }

    private companion object {

        /**
         * Kept in the companion because it needs no instance state; the task is used only as the
         * logging receiver.
         */
        private fun onRemoveFailure(task: Task<Void>, callback: (SdkError?) -> Unit, it: Exception) {
            task.loge(false, it)
            callback(it.toSdkError())
        }
    }
}
