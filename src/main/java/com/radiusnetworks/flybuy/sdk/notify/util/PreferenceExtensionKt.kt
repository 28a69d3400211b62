/*
 * Stores and reads notify sync and request timestamps and custom template content in the private
 * FLYBUY_NOTIFY_PREFS SharedPreferences, writing through apply(), which commits asynchronously.
 * Timestamps are epoch milliseconds, and the two gate checks compare them with the time from a
 * supplied Clock.
 */
package com.radiusnetworks.flybuy.sdk.notify.util

import android.content.Context
import androidx.annotation.Keep
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.util.isToday
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.time.Clock
import java.time.Instant

internal fun Context.setLastNotifySyncTime(triggeredAt: Long) {
    val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
    with (sharedPrefs.edit()) {
        putLong("FLYBUY_NOTIFY_SYNC_TIME", triggeredAt)
        apply()
    }
}

internal fun Context.setLastRequestTime(triggeredAt: Long) {
    val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
    with (sharedPrefs.edit()) {
        putLong("FLYBUY_NOTIFY_LAST_REQUEST_TIME", triggeredAt)
        apply()
    }
}
@get:Keep
internal val Context.lastNotifySyncTime: Long
    get() {
        val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
        // Returns 0 when no sync has been stored.
        return sharedPrefs.getLong("FLYBUY_NOTIFY_SYNC_TIME", 0)
    }

internal fun Context.needNotifySync(clock: Clock): Boolean {
    val lastNotifySync = lastNotifySyncTime
    val lastNotifySyncInstant = Instant.ofEpochMilli(lastNotifySync)
    val now = Instant.now(clock)

    logd(this, true, "needNotifySync: lastSyncTime: $lastNotifySyncInstant, now: $now")

    // A stored time later than now makes this false whatever isToday reports.
    return now.toEpochMilli() > lastNotifySync && !lastNotifySyncInstant.isToday(clock)
}

internal fun Context.canRequestNotify(clock: Clock): Boolean {
    val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
    val lastRequestTime = sharedPrefs.getLong("FLYBUY_NOTIFY_LAST_REQUEST_TIME", 0)
    val lastRequestInstant = Instant.ofEpochMilli(lastRequestTime)
    val now = Instant.now(clock)
    // The interval is stored in seconds and converted to milliseconds: 3600 becomes 3,600,000, so
    // a request made 1,000,000 ms ago is refused; its default of 0 leaves only the other two
    // checks.
    val minRequestInterval =
        sharedPrefs.getLong("FLYBUY_NOTIFY_MIN_REQUEST_INTERVAL_SECONDS", 0) * 1000

    return now.toEpochMilli() - lastRequestTime > minRequestInterval && !lastRequestInstant.isToday(
        clock
    )
}

internal fun Context.setCustomTemplateContent(content: Map<*, *>) {
    val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
    with (sharedPrefs.edit()) {
        // Serialized as JSON so the getter can read it back as a map.
        putString("FLYBUY_NOTIFY_CUSTOM_TEMPLATE_CONTENT", Gson().toJson(content))
        apply()
    }
}

@get:Keep
@Suppress("UNCHECKED_CAST")
internal val Context.customTemplateContent: Map<String, String>
    get() {
        val sharedPrefs = getSharedPreferences("FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE)
        // A missing key gives an empty string; Gson returns null for an empty reader, and casting
        // null to the non-null map type throws, so that case and malformed JSON both end in the
        // empty map from the catch.
        val json = sharedPrefs.getString("FLYBUY_NOTIFY_CUSTOM_TEMPLATE_CONTENT", "")
        return try {
            val type = TypeToken.get(object : TypeToken<Map<String, String>>() {}.type)
            val parsed = if (json == null) null else Gson().fromJson(StringReader(json), type)
            parsed as Map<String, String>
        } catch (e: Exception) {
            mapOf<String, String>()
        }
}
