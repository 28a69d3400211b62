package com.radiusnetworks.flybuy.sdk.notify.room.domain

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import java.util.UUID

/**
 * startDay and endDay must parse with LocalDate.parse (ISO yyyy-MM-dd), or the date checks throw.
 */
class Campaign(
    val campaignId: Int,
    val startDay: String,
    val endDay: String,
    val repeatIntervalDays: Long,
    val siteId: Int?,
    val content: CampaignContent,
    val repeating: Boolean,
    val enabled: Boolean,
    val regionType: NotifyCampaignRegionType,
    val uuid: UUID?,
    val maxTriggers: Int?
)
