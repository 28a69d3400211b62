// Stand-in for the pickup SDK's config-sync timing (the SDK is not served): a sync is due when the
// last one is older than the minimum interval.
package com.radiusnetworks.flybuy.sdk.util

import android.content.Context
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

private const val PREFS = "FLYBUY_SYNC_PREFS"
private const val LAST_CONFIG_SYNC = "LAST_CONFIG_SYNC_MILLIS"
private const val MIN_CONFIG_SYNC_INTERVAL_MILLIS = 60 * 60 * 1000L

fun needConfigSync(context: Context, clock: Clock): Boolean {
    val last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(LAST_CONFIG_SYNC, 0)
    return Instant.now(clock).toEpochMilli() - last >= MIN_CONFIG_SYNC_INTERVAL_MILLIS
}

fun setLastConfigSyncTime(context: Context, millis: Long) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(LAST_CONFIG_SYNC, millis).apply()
}

fun Instant.isToday(clock: Clock = Clock.systemDefaultZone()): Boolean =
    atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now(clock)
