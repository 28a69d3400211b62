/*
 * Helpers for geofence errors and geofence-event broadcasts: getErrorMessage maps a Play Services
 * geofence status code to a localized message, and createPendingIntent builds the broadcast to
 * GeofenceBroadcastReceiver.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.R

/**
 * Any other code, including null, gets the unknown-error message.
 */
fun getErrorMessage(context: Context, code: Int?): String = when (code) {
    GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> context.resources.getString(R.string.error_flybuy_geofence_not_available)
    GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> context.resources.getString(R.string.error_flybuy_geofence_too_many_geofences)
    GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> context.resources.getString(R.string.error_flybuy_geofence_too_many_pending_intents)
    else -> context.resources.getString(R.string.error_flybuy_unknown_geofence_error)
}

fun Context.createPendingIntent(
    siteId: String?,
    info: NotificationInfo?,
): PendingIntent {
    val intent = Intent(this, GeofenceBroadcastReceiver::class.java).apply {
        action = "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT"
        // Extras are added only when they are given; NotificationInfo is sent as Gson JSON, so the
        // receiver must parse it back into the same type.
        siteId?.also { putExtra("extra_notify_site_id", it) }
        info?.also { putExtra("EXTRA_NOTIFICATION_INFO", Gson().toJson(it)) }
    }
    // Extras don't count when PendingIntents are matched, so with FLAG_UPDATE_CURRENT a later call
    // replaces the extras of the intent already registered under this request code.
    return PendingIntent.getBroadcast(
        this,
        NotifyManager.PENDING_INTENT_GEOFENCE_REQUEST_CODE,
        intent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
}
