/*
 * Immutable record of one notify campaign: ISO day strings bounding when it runs, a repeat
 * interval in days, an optional site, its content, enable and repeat flags, a region type and an
 * optional trigger cap.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import java.util.UUID

class Campaign(
    @JvmField val campaignId: Int,
    @JvmField val startDay: String,
    @JvmField val endDay: String,
    @JvmField val repeatIntervalDays: Long,
    @JvmField val siteId: Int?,
    @JvmField val content: CampaignContent,
    @JvmField val repeating: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val regionType: NotifyCampaignRegionType,
    @JvmField val uuid: UUID?,
    @JvmField val maxTriggers: Int?
)
