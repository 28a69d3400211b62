/*
 * Runs a prepared campaigns query against the DAO's database and maps every result row to a
 * Campaign. Column indexes are resolved once by name, then each row is read field by field, with
 * JSON content parsed through the DAO's converter and stored text turned into the region enum and
 * a UUID. The cursor is closed and the statement released in all cases, so an instance serves one
 * call.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Callable

class AllCampaignsQuery(
    val dao: CampaignDaoImpl,
    val statement: androidx.room.RoomSQLiteQuery
) : Callable<List<Campaign>> {

    override fun call(): List<Campaign> {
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
            // siteId is read from the geofenceRadiusMeters column, and below repeating from
            // deferOnPickup, enabled from isDeferred, uuid from beaconUUID and maxTriggers from
            // beaconMajor; the insert and update adapters write the same pairs, so both sides must
            // change together.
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
            // Preallocated to the row count; an empty result returns an empty list, not null.
            val list = ArrayList<Campaign>(cursor.count)
            while (cursor.moveToNext()) {
                // Booleans are stored as integers, so any nonzero value, not only 1, reads as
                // true.
                val _result =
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
                                ?.let {
                                    // Missing or unparseable content ends the whole read with
                                    // IllegalStateException rather than skipping the row.
                                    dao.converter.toCampaignContent(it)
                                }
                                ?: throw IllegalStateException(
                                    "Expected NON-NULL 'com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent', but it was NULL."
                                ),
                        repeating =
                            cursor.getInt(repeating) != 0,
                        enabled =
                            cursor.getInt(enabled) != 0,
                        regionType =
                            cursor.getString(regionType)
                                .let {
                                    // valueOf throws IllegalArgumentException if the stored text
                                    // matches no NotifyCampaignRegionType constant name.
                                    NotifyCampaignRegionType.valueOf(
                                        it
                                    )
                                },
                        uuid =
                            if (cursor.isNull(uuid)) null else cursor.getString(uuid)
                                ?.let {
                                    // A malformed UUID string throws IllegalArgumentException; SQL
                                    // NULL stays null.
                                    UUID.fromString(
                                        it
                                    )
                                },
                        maxTriggers =
                            if (cursor.isNull(max)) null else cursor.getInt(max)
                    )
                list.add(_result)
            }
            return list
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the pooled statement
            // returned either way.
            cursor.close()
            statement.release()
        }
    }
}
