/*
 * Adapts a Kotlin function to Play Services' OnSuccessListener and passes the task result straight
 * through.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.OnSuccessListener

class GeofenceSuccessListener<T>(
    private val callback: (T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
