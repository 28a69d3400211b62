/*
 * Links a campaign to a beacon UUID, with an optional major and minor.
 */
package com.radiusnetworks.flybuy.sdk.notify.model

import java.util.UUID

data class NotifyBeaconRegion(
    val campaignId: Int,
    val uuid: UUID,
    val major: Int?,
    val minor: Int? = null
)
