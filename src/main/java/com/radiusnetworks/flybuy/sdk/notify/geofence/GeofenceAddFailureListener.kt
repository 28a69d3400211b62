package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.loge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The failure is logged before the resume, so it is recorded even if the caller ignores the
 * returned Exception.
 */
class GeofenceAddFailureListener(
    private val task: Task<Void?>,
    private val continuation: Continuation<Exception?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        task.loge(
            false,
            exception
        )
        // The failure is handed back as the result instead of being thrown
        continuation.resume(exception)
    }
}
