/*
 * Resumes a suspended caller with a location when a Play services location task completes, caching
 * the result on the manager.
 */
package com.radiusnetworks.flybuy.sdk.notify

import android.location.Location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * @suppress
 */
internal class LastLocationListener(
    private val manager: NotifyManager,
    val continuation: Continuation<Location?>
) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        val location = if (task.isSuccessful) {
            task.result
        } else {
            // A failed task falls back to the cached location, which may be null.
            manager.lastKnownLocation
        }
        manager.lastKnownLocation = location
        continuation.resume(manager.lastKnownLocation)
    }
}
