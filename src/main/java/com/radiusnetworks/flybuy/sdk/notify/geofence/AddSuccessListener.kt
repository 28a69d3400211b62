package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Forwards the task's Void result unchanged to the GeofenceAddedCallback2 it wraps.
 */
internal class AddSuccessListener (private val callback: GeofenceAddedCallback2) : OnSuccessListener<Void> {
    override fun onSuccess(subs: Void?) {
        callback.invoke(subs)
    }
}
