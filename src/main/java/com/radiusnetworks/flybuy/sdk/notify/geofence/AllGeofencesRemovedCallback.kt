/*
 * Wraps a geofence-removal Task and a caller's callback as a listener that takes the Task's Void
 * result; invoking it logs the removal, then calls back.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.logging.logd

internal class AllGeofencesRemovedCallback(
    private val task: Task<Void>,
    private val callback: (SdkError?) -> Unit,
) : (Void?) -> Unit {
    /**
     * A null error tells the caller removal succeeded.
     */
    override fun invoke(p1: Void?) {
        task.logd(false, "Geofences removed")
        callback.invoke(null)
    }
}
