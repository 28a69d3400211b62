/*
 * Completes a suspended geofence add once its task succeeds: it logs the geofence's request ID and
 * resumes the waiting coroutine with null, which addGeofence returns as success.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.logd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeofenceAddedCallback(
    private val task: Task<Void?>,
    private val geofence: Geofence,
    private val continuation: Continuation<Exception?>
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        task.logd(
            false,
            "Geofence added: ${geofence.requestId}"
        )
        // A null result means the geofence was added
        continuation.resume(null)
    }
}
