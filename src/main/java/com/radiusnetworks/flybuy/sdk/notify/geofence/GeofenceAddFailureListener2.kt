package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.loge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Logs an add failure and resumes the continuation with the exception, which ends the addGeofences
 * loop at that site and causes the error to be reported.
 */
internal class GeofenceAddFailureListener2(
    private val task: Task<Void>,
    private val continuation: Continuation<Exception?>,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        task.loge(false, it)
        continuation.resume(it)
    }
}
