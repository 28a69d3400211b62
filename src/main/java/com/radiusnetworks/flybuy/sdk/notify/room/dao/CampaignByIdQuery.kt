/*
 * Runs a prepared campaign query and maps at most one row to a Campaign, returning null when the
 * result is empty. Columns are found by name and decoded the same way as in AllCampaignsQuery,
 * with content parsed through the DAO's converter. The cursor is closed and the statement released
 * afterwards, so each instance is meant to be called once.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import java.util.UUID
import java.util.concurrent.Callable

class CampaignByIdQuery(
    val dao: CampaignDaoImpl,
    val statement: androidx.room.RoomSQLiteQuery
) : Callable<Campaign?> {

    override fun call(): Campaign? {
        val cursor =
            androidx.room.util.query(
                dao.database, statement, false, null
            )
        try {
            val cId = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val startDay = androidx.room.util.getColumnIndexOrThrow(
                cursor, "startDay"
            )
            val endDay = androidx.room.util.getColumnIndexOrThrow(cursor, "endDay")
            val repeatIntervalDays =
                androidx.room.util.getColumnIndexOrThrow(
                    cursor, "repeatIntervalDays"
                )
            // siteId comes from geofenceRadiusMeters, and further down repeating, enabled, uuid
            // and maxTriggers come from deferOnPickup, isDeferred, beaconUUID and beaconMajor,
            // matching the positions the adapters bind.
            val siteId =
                androidx.room.util.getColumnIndexOrThrow(
                    cursor,
                    "geofenceRadiusMeters"
                )
            val content = androidx.room.util.getColumnIndexOrThrow(cursor, "content")
            val repeating =
                androidx.room.util.getColumnIndexOrThrow(cursor, "deferOnPickup")
            val enabled =
                androidx.room.util.getColumnIndexOrThrow(cursor, "isDeferred")
            val regionType =
                androidx.room.util.getColumnIndexOrThrow(cursor, "regionType")
            val uuid = androidx.room.util.getColumnIndexOrThrow(cursor, "beaconUUID")
            val max = androidx.room.util.getColumnIndexOrThrow(cursor, "beaconMajor")
            // Only the first row is read; if the statement matches several rows, the rest are
            // ignored. A row with null or unparseable content throws IllegalStateException instead
            // of yielding null, so a null return means the cursor had no rows.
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
                // Reached when moveToFirst finds no row.
                null
            }
        } finally {
            // Also runs when decoding throws, for example on an unknown regionType name or a
            // malformed UUID.
            cursor.close()
            statement.release()
        }
    }
}
