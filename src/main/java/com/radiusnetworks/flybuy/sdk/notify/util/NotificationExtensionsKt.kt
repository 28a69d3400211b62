/*
 * Posts notify notifications through NotificationManager, doing nothing but a debug log when
 * post-notification permission is missing. Both paths build the app's launch intent with extras
 * describing the source, wrap it in an immutable PendingIntent and post an auto-cancelling
 * notification on one channel. Campaign notifications render their text through TemplateRenderer,
 * get one entry per notification id and share a group whose summary exists only while the group
 * has more than one active member; geofence notifications reuse one fixed tag and id.
 */
package com.radiusnetworks.flybuy.sdk.notify.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.R
import com.radiusnetworks.flybuy.sdk.notify.data.template.TemplateRenderer
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.util.hasPostNotificationsPermissions
import androidx.core.content.ContextCompat
import com.google.gson.Gson

/**
 * Posts one campaign notification and refreshes the group summary, returning the rendered
 * metadata, or null when it is empty or permission is missing.
 */
internal fun NotificationManager.showCampaignNotification(
    context: Context,
    notification: Notification,
    beaconMajor: Int?,
    beaconMinor: Int?
): LinkedHashMap<Any?, Any?>? {
    if (!context.hasPostNotificationsPermissions()) {
        logd(this, false, "Cannot show campaign notification. Permission denied!")
        return null
    }

    logd(this, false, "Showing notification for campaign ${notification.campaignId}: siteId = ${notification.siteId}}")

    val content = notification.content.notification

    val title = TemplateRenderer.render(context, content.title)
    val body = TemplateRenderer.render(context, content.body)
    val deepLink = notification.content.deepLinkUrl
        ?.let { TemplateRenderer.render(context, it) }

    // Each stored value is rendered after a String cast; insertion order is kept for the JSON
    // extra and the return value, and null metadata gives an empty map.
    val metadata = LinkedHashMap<Any?, Any?>().apply {
        notification.content.metadata?.forEach { (k,v) ->
            put(k, TemplateRenderer.render(context, v as String))
        }
    }

    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
        // NEW_TASK with CLEAR_TASK makes a tap replace the app's existing task with a fresh
        // launcher activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        putExtras(
            Bundle().apply {
                // Metadata is always sent as a JSON object string, {} when empty; the site id is
                // sent as a string, and null optionals are omitted.
                putString("message_source", "flybuy.notify.campaign")
                putInt("extra_notify_notification_id", notification.notificationId)
                putInt("extra_notify_campaign_id", notification.campaignId)
                deepLink?.let { putString("extra_notify_deep_link_url", it) }
                putString("extra_notify_metadata", Gson().toJson(metadata))
                notification.siteId?.let { putString("extra_notify_site_id", it.toString()) }
                beaconMajor?.let { putInt("extra_notify_beacon_major", it) }
                beaconMinor?.let { putInt("extra_notify_beacon_minor", it) }
            }
        )
    }

    // The notification id as request code gives each notification its own PendingIntent;
    // FLAG_UPDATE_CURRENT refreshes its extras on a repeated id, and a mutability flag is required
    // when targeting API 31 or later.
    val pendingIntent = PendingIntent.getActivity(
        context,
        notification.notificationId,
        launchIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val channelId = "notification_channel_flybuy_notify"
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_stat_flybuy_notify)
        .setColor(ContextCompat.getColor(context, R.color.ic_stat_flybuy_notify))
        .setContentTitle(title)
        .setContentText(body)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setWhen(System.currentTimeMillis())
        .setGroup("com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP")

    // Create a group header once there are notifications from multiple campaigns
    this.notify("flybuy_notify_campaign", notification.notificationId, builder.build())
    // The post above keys each entry by notification id under a fixed tag, so a repeated id
    // replaces it; this filter counts every active group member, the summary included once posted.
    val campaignNotifications = this.activeNotifications.filter {
        it.notification.group == "com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP"
    }
    // Example: a first campaign notification counts one, so any summary is cancelled; a second
    // counts two and posts it.
    if (campaignNotifications.size > 1) {
        val groupBuilder =
            NotificationCompat.Builder(context, "notification_channel_flybuy_notify")
                .setContentTitle(context.getString(R.string.notif_flybuy_notify_group_title))
                .setContentText(context.getString(R.string.notif_flybuy_notify_group_body))
                .setSmallIcon(R.drawable.ic_stat_flybuy_notify)
                .setGroup("com.radiusnetworks.flybuy.sdk.notify.CAMPAIGN_NOTIFICATION_GROUP")
                .setGroupSummary(true)

        // A fixed tag and id 0 keep a single summary, overwritten on each post.
        this.notify("flybuy_notify_campaign_group", 0, groupBuilder.build())
    } else {
        // Remove the group summary when at most one campaign notification is left
        this.cancel("flybuy_notify_campaign_group", 0)
    }

    return metadata.takeIf { !it.isEmpty() }
}

/**
 * Shows a notification for the given site from notificationInfo's title, message and string data.
 */
internal fun NotificationManager.showGeofenceNotification(
    context: Context,
    siteId: String,
    notificationInfo: NotificationInfo
) {
    if (!context.hasPostNotificationsPermissions()) {
        logd(this, false, "Cannot show geofence notification. Permission denied!")
        return
    }

    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val metadata = Bundle().apply {
            notificationInfo.data?.let { map ->
                map.forEach { (k,v) ->
                    putString(k, v)
                }
            }
            // Written after the data entries, so these two keys override any data entry of the
            // same name.
            putString("message_source", "flybuy.notify")
            putString("extra_notify_site_id", siteId)
        }
        putExtras(metadata)
    }

    // Request code 0 makes every geofence notification share one PendingIntent, whose extras
    // FLAG_UPDATE_CURRENT replaces each time.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        launchIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val channelId = "notification_channel_flybuy_notify"
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_stat_flybuy_notify)
        .setColor(ContextCompat.getColor(context, R.color.ic_stat_flybuy_notify))
        .setContentTitle(notificationInfo.title)
        .setContentText(notificationInfo.message)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(notificationInfo.message)
                .setBigContentTitle(notificationInfo.title)
        )
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setWhen(System.currentTimeMillis())

    // A fixed tag and id make each new one replace the last.
    this.notify(
        "flybuy_notify",
        NotifyManager.NOTIFICATION_ID_FLYBUY_NOTIFY,
        builder.build()
    )
}
