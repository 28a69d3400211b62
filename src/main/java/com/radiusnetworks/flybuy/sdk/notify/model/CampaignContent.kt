/*
 * Holds a campaign's notification text, an optional deep link URL and optional string metadata.
 */
package com.radiusnetworks.flybuy.sdk.notify.model

data class CampaignContent(
    val notification: ContentNotification,
    val deepLinkUrl: String?,
    val metadata: Map<String, String>?
) {
    companion object
}
