/*
 * Holds a campaign notification ready to show: its id, campaign, optional site and content. One
 * constructor takes the parts directly; the other builds them from an API NotifyNotification,
 * turning its JSON metadata string into a string-to-string map or null.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.api.model.NotifyNotification
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import com.radiusnetworks.flybuy.sdk.notify.model.ContentNotification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Notification {
    @JvmField
    val notificationId: Int
    @JvmField
    val campaignId: Int
    @JvmField
    val siteId: Int?
    @JvmField
    val content: CampaignContent

    constructor(notificationId: Int, campaignId: Int, siteId: Int?, content: CampaignContent) {
        this.notificationId = notificationId
        this.campaignId = campaignId
        this.siteId = siteId
        this.content = content
    }

    constructor(notificationId: Int, notifyNotification: NotifyNotification) {
        val campaignId = notifyNotification.campaignId
        val siteId = notifyNotification.siteId
        // Metadata stays null when absent, when Gson cannot read it as a map, or when any key or
        // value is not a string; for example {"a":1} parses with a Double value and is dropped
        // without logging.
        val content = notifyNotification.content.let { notifyContent ->
            val metadata = notifyContent.metadata?.let { json ->
                try {
                    // Parse the JSON metadata into a plain map; anything else is dropped
                    @Suppress("UNCHECKED_CAST")
                    Gson().fromJson<Map<*, *>>(json, TypeToken.get(Map::class.java).type)
                        ?.takeIf { map -> map.all { it.key is String && it.value is String } } as? Map<String, String>
                } catch (e: Exception) {
                    // Only parse failures reach this log, and the notification is still built with
                    // null metadata.
                    loge(notifyContent, true, "Invalid metadata! Expected map, received $json")
                    null
                }
            }

            CampaignContent(
                ContentNotification(notifyContent.notification),
                notifyContent.deepLinkUrl,
                metadata
            )
        }

        this.notificationId = notificationId
        this.campaignId = campaignId
        this.siteId = siteId
        this.content = content
    }
}
