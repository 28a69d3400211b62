/*
 * Success handler for geofence removal; it only logs the request IDs, so nothing waits for removal
 * to finish.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.logd

class GeofenceRemovedCallback(
    private val task: Task<Void?>,
    private val requestIds: ArrayList<String>
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        task.logd(
            true,
            "Geofence removed for requestIds: $requestIds"
        )
    }
}
