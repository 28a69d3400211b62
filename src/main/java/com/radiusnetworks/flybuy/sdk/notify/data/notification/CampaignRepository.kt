package com.radiusnetworks.flybuy.sdk.notify.data.notification

import android.os.CancellationSignal
import androidx.room.c0_2
import com.radiusnetworks.flybuy.sdk.notify.room.dao.AllCampaignsQuery
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignByIdQuery
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDao2
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDeleteNotInCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventQueryCallable
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import java.time.Instant
import storage.HeaderWriter

/**
 * Reads campaigns and trigger events, and removes trigger events whose campaign is no longer
 * stored.
 */
class CampaignRepository(
    db: NotifyDatabase
) {
    private val database: NotifyDatabase = db

    suspend fun getCampaign(
        campaignId: Int
    ): Campaign? {
        val campaignDao = database.campaignDao() as CampaignDaoImpl
        val query = c0_2.c(1, "SELECT * FROM campaigns WHERE id = ?")
        // The id is bound as a Long at position 1, the only placeholder in the query.
        query.t0(1, campaignId.toLong())
        // The result type is nullable, so callers must handle a campaign that is not found.
        return HeaderWriter.executeQuery(campaignDao.db, CancellationSignal(), CampaignByIdQuery(campaignDao, query))
    }

    suspend fun getFirstTriggerEvent(
        campaignId: Int
    ): Instant? {
        val triggerEventDao = database.triggerEventDao() as TriggerEventDao2
        val query = c0_2.c(1, "SELECT * FROM trigger_events WHERE campaignId = ?")
        query.t0(1, campaignId.toLong())
        val triggerEvents: List<TriggerEvent> = HeaderWriter.executeQuery(
            triggerEventDao.db,
            CancellationSignal(),
            TriggerEventQueryCallable(triggerEventDao, query)
        )
        // Only the first returned row is read. An empty result, or a null lastTriggeredAt on that
        // row, gives null.
        return triggerEvents
            .firstOrNull()
            ?.lastTriggeredAt
    }

    suspend fun refreshCampaignIds() {
        val campaignDao = database.campaignDao() as CampaignDaoImpl
        val query = c0_2.c(0, "SELECT * FROM campaigns")
        val campaigns: List<Campaign> = HeaderWriter.executeQuery(
            campaignDao.db,
            CancellationSignal(),
            AllCampaignsQuery(campaignDao, query)
        )
        // Collects every stored campaign's id. The read must finish before the delete below, so
        // the list reflects the current table.
        val campaignIds = campaigns
            .map {
                it.campaignId
            }

        // Drop trigger events whose campaign no longer exists.
        val triggerEventDao = database.triggerEventDao() as TriggerEventDao2
        HeaderWriter.execute(triggerEventDao.db, TriggerEventDeleteNotInCallable(triggerEventDao, campaignIds))
    }
}
