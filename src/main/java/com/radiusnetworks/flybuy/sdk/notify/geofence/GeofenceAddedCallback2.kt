package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.logd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Logs the request id of the added geofence and resumes the continuation with null, so
 * addGeofences moves on to the next site. A continuation can be resumed only once.
 */
internal class GeofenceAddedCallback2(
    private val task: Task<Void>,
    private val geofence: Geofence,
    private val continuation: Continuation<Exception?>,
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        task.logd(false, "Geofence added: ${geofence.requestId}")
        continuation.resume(null)
    }
}
