/*
 * Records the instant a campaign, by id, last triggered.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import java.time.Instant

class TriggerEvent(
    @JvmField val campaignId: Int,
    @JvmField val lastTriggeredAt: Instant
)
