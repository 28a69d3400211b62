package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

/**
 * UPDATE OR ABORT stops the statement on a constraint conflict instead of skipping the row.
 */
class CampaignUpdateAdapter(
    val dao: CampaignDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.j_2<Campaign>(impl) {

    /**
     * Positions 1 to 11 bind exactly as in CampaignInsertAdapter. Position 12 feeds the WHERE
     * clause.
     */
    override fun bind(
        statement: q7.f_2,
        entity: Campaign
    ) {
        statement.t0(1, entity.campaignId.toLong())
        statement.g0(2, entity.startDay)
        statement.g0(3, entity.endDay)
        statement.t0(4, entity.repeatIntervalDays)
        if (entity.siteId == null) {
            statement.M0(5)
        } else {
            statement.t0(5, entity.siteId.toLong())
        }
        val __tmp =
            ol.n().h(
                entity.content
            )
        if (__tmp == null) {
            statement.M0(6)
        } else {
            statement.g0(6, __tmp)
        }
        val _tmp = if (entity.repeating) 1 else 0
        statement.t0(7, _tmp.toLong())
        val _tmp_1 = if (entity.enabled) 1 else 0
        statement.t0(8, _tmp_1.toLong())
        statement.g0(
            9,
            entity.regionType.name
        )
        val __tmp_1 =
            entity.uuid?.toString()
        if (__tmp_1 == null) {
            statement.M0(10)
        } else {
            statement.g0(10, __tmp_1)
        }
        if (entity.maxTriggers == null) {
            statement.M0(11)
        } else {
            statement.t0(
                11,
                entity.maxTriggers.toLong()
            )
        }
        // The row is matched by its own campaignId. Setting id to that same value leaves the key
        // unchanged.
        statement.t0(12, entity.campaignId.toLong())
    }

    override fun createQuery(): String {
        return "UPDATE OR ABORT `campaigns` SET `id` = ?,`startDay` = ?,`endDay` = ?," +
            "`repeatIntervalDays` = ?,`geofenceRadiusMeters` = ?,`content` = ?,`deferOnPickup` = ?," +
            "`isDeferred` = ?,`regionType` = ?,`beaconUUID` = ?,`beaconMajor` = ? WHERE `id` = ?"
    }
}
