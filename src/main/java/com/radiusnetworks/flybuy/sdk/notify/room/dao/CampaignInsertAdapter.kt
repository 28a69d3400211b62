/*
 * Binds a Campaign's fields to the eleven placeholders of an INSERT OR IGNORE into campaigns, for
 * Room's insertion adapter to execute. Because of OR IGNORE, a row whose key already exists is
 * skipped rather than overwritten, and callers detect that from the -1 id the insert returns.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

class CampaignInsertAdapter(
    val dao: CampaignDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.EntityInsertionAdapter<Campaign>(impl) {

    override fun bind(
        statement: androidx.sqlite.db.SupportSQLiteStatement,
        entity: Campaign
    ) {
        // Positions 1 to 11 follow the column list in createQuery; reordering either side without
        // the other writes values into the wrong columns.
        statement.bindLong(1, entity.campaignId.toLong())
        statement.bindString(2, entity.startDay)
        statement.bindString(3, entity.endDay)
        statement.bindLong(4, entity.repeatIntervalDays)
        if (entity.siteId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.siteId.toLong())
        }
        // Content is serialized with a new Gson here, while reads parse it through the DAO's
        // converter, so both must agree on the JSON form.
        val __tmp =
            com.google.gson.Gson().toJson(
                entity.content
            )
        if (__tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, __tmp)
        }
        // Booleans are stored as 1 or 0; repeating set to true binds 1 into deferOnPickup.
        val _tmp = if (entity.repeating) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1 = if (entity.enabled) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindString(
            9,
            entity.regionType.name
        )
        val __tmp_1 =
            entity.uuid?.toString()
        if (__tmp_1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, __tmp_1)
        }
        if (entity.maxTriggers == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(
                11,
                entity.maxTriggers.toLong()
            )
        }
    }

    override fun createQuery(): String {
        return "INSERT OR IGNORE " +
            "INTO `campaigns` (`id`,`startDay`,`endDay`,`repeatIntervalDays`," +
            "`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`," +
            "`regionType`,`beaconUUID`,`beaconMajor`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }
}
