/*
 * Binds a Campaign to an UPDATE OR ABORT on campaigns that rewrites all eleven columns of the row
 * whose id equals the campaign's id, for Room's update adapter to execute. Positions 1 to 11 match
 * the SET list in createQuery and mirror the insert adapter's binding; position 12 feeds the WHERE
 * clause.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

class CampaignUpdateAdapter(
    val dao: CampaignDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.EntityDeletionOrUpdateAdapter<Campaign>(impl) {

    override fun bind(
        statement: androidx.sqlite.db.SupportSQLiteStatement,
        entity: Campaign
    ) {
        // id is both set and matched, so the row keeps its key; a campaign whose id has no row
        // updates nothing.
        statement.bindLong(1, entity.campaignId.toLong())
        statement.bindString(2, entity.startDay)
        statement.bindString(3, entity.endDay)
        statement.bindLong(4, entity.repeatIntervalDays)
        if (entity.siteId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, entity.siteId.toLong())
        }
        // Same Gson serialization as the insert, so inserted and updated rows store content in the
        // same form.
        val __tmp =
            com.google.gson.Gson().toJson(
                entity.content
            )
        if (__tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, __tmp)
        }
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
        // Binds the WHERE id; campaignId 42 matches only the row with id 42.
        statement.bindLong(12, entity.campaignId.toLong())
    }

    override fun createQuery(): String {
        return "UPDATE OR ABORT `campaigns` SET `id` = ?,`startDay` = ?,`endDay` = ?," +
            "`repeatIntervalDays` = ?,`geofenceRadiusMeters` = ?,`content` = ?,`deferOnPickup` = ?," +
            "`isDeferred` = ?,`regionType` = ?,`beaconUUID` = ?,`beaconMajor` = ? WHERE `id` = ?"
    }
}
