package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import java.util.UUID
import java.util.concurrent.Callable

class CampaignByIdQuery(
    val dao: CampaignDaoImpl,
    val statement: androidx.room.c0_2
) : Callable<Campaign?> {

    /**
     * Maps at most the first row, and returns null when nothing matches. The same parse failures
     * as in AllCampaignsQuery throw here.
     */
    override fun call(): Campaign? {
        val cursor =
            com.google.common.util.concurrent.u_2.v(
                dao.database, statement, false
            )
        try {
            val cId = com.bumptech.glide.d_2.y(cursor, "id")
            val startDay = com.bumptech.glide.d_2.y(
                cursor, "startDay"
            )
            val endDay = com.bumptech.glide.d_2.y(cursor, "endDay")
            val repeatIntervalDays =
                com.bumptech.glide.d_2.y(
                    cursor, "repeatIntervalDays"
                )
            // siteId, repeating, enabled and maxTriggers come from the columns that the adapters
            // bind those fields to.
            val siteId =
                com.bumptech.glide.d_2.y(
                    cursor,
                    "geofenceRadiusMeters"
                )
            val content = com.bumptech.glide.d_2.y(cursor, "content")
            val repeating =
                com.bumptech.glide.d_2.y(cursor, "deferOnPickup")
            val enabled =
                com.bumptech.glide.d_2.y(cursor, "isDeferred")
            val regionType =
                com.bumptech.glide.d_2.y(cursor, "regionType")
            val uuid = com.bumptech.glide.d_2.y(cursor, "beaconUUID")
            val max = com.bumptech.glide.d_2.y(cursor, "beaconMajor")
            // Any further rows are ignored.
            return if (cursor.moveToFirst()) {
                Campaign(
                    campaignId = cursor.getInt(cId),
                    startDay = cursor.getString(startDay),
                    endDay =
                        cursor.getString(endDay),
                    repeatIntervalDays =
                        cursor.getLong(repeatIntervalDays),
                    siteId =
                        if (cursor.isNull(siteId)) null else cursor.getInt(siteId),
                    content =
                        (if (cursor.isNull(content)) null else cursor.getString(content))
                            ?.let { dao.converter.toCampaignContent(it) }
                            ?: throw IllegalStateException(
                                "Expected NON-NULL 'com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent', but it was NULL."
                            ),
                    repeating =
                        cursor.getInt(repeating) != 0,
                    enabled =
                        cursor.getInt(enabled) != 0,
                    regionType =
                        cursor.getString(regionType)
                            .let { NotifyCampaignRegionType.valueOf(it) },
                    uuid =
                        if (cursor.isNull(uuid)) null else cursor.getString(uuid)
                            ?.let { UUID.fromString(it) },
                    maxTriggers =
                        if (cursor.isNull(max)) null else cursor.getInt(max)
                )
            } else {
                null
            }
        } finally {
            // Runs even when mapping throws, so the cursor is always closed.
            cursor.close()
            statement.release()
        }
    }
}
