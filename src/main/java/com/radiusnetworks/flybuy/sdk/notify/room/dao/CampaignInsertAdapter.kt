package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

/**
 * INSERT OR IGNORE leaves a conflicting row unchanged and reports -1 for it.
 * deleteIgnoredCampaigns then rewrites those rows through the update adapter.
 */
class CampaignInsertAdapter(
    val dao: CampaignDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.k_2<Campaign>(impl) {

    /**
     * Positions 1 to 11 follow the column list in createQuery. Reordering either one without the
     * other misplaces values.
     */
    override fun bind(
        statement: q7.f_2,
        entity: Campaign
    ) {
        statement.t0(1, entity.campaignId.toLong())
        statement.g0(2, entity.startDay)
        statement.g0(3, entity.endDay)
        statement.t0(4, entity.repeatIntervalDays)
        // A null siteId binds NULL and reads back as null.
        if (entity.siteId == null) {
            statement.M0(5)
        } else {
            statement.t0(5, entity.siteId.toLong())
        }
        val __tmp =
            ol.n().h(
                entity.content
            )
        // A null serialised content is stored as NULL, which both campaign queries reject when
        // reading.
        if (__tmp == null) {
            statement.M0(6)
        } else {
            statement.g0(6, __tmp)
        }
        // Stored as 1 or 0; readers treat any non-zero value as true.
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
    }

    override fun createQuery(): String {
        return "INSERT OR IGNORE " +
            "INTO `campaigns` (`id`,`startDay`,`endDay`,`repeatIntervalDays`," +
            "`geofenceRadiusMeters`,`content`,`deferOnPickup`,`isDeferred`," +
            "`regionType`,`beaconUUID`,`beaconMajor`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }
}
