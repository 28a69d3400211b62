/*
 * Title and body text shown for a campaign notification.
 */
package com.radiusnetworks.flybuy.sdk.notify.model

import com.radiusnetworks.flybuy.api.model.NotifyCampaignNotification

data class ContentNotification constructor(
    val title: String,
    val body: String
) {
    /**
     * When the API model has a null title or body, the literal "Title" or "Body" is used instead.
     */
    constructor(notification: NotifyCampaignNotification) :
            this(notification.title ?: "Title", notification.body ?: "Body")
}
