/*
 * Reads campaigns and trigger events from the notify Room database, and prunes trigger events
 * against the current list of campaigns. Each method casts a DAO from NotifyDatabase to its
 * generated implementation, builds a RoomSQLiteQuery by hand and runs a callable through
 * CoroutinesRoom.execute, so callers must be inside a coroutine. The reads run outside a
 * transaction, while the delete in refreshCampaignIds runs inside one.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.radiusnetworks.flybuy.sdk.notify.room.dao.AllCampaignsQuery
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignByIdQuery
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDeleteNotInCallable
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventQueryCallable
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import java.time.Instant
import androidx.room.CoroutinesRoom

class CampaignRepository(
    db: NotifyDatabase
) {
    val database: NotifyDatabase = db

    suspend fun getCampaign(
        campaignId: Int
    ): Campaign? {
        val campaignDao = database.campaignDao() as CampaignDaoImpl
        // acquire takes the SQL and the count of ? placeholders; bind indexes start at 1, so the
        // campaign id fills the single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM campaigns WHERE id = ?", 1)
        query.bindLong(1, campaignId.toLong())
        return CoroutinesRoom.execute(campaignDao.database, false, CancellationSignal(), CampaignByIdQuery(campaignDao, query))
    }

    suspend fun getFirstTriggerEvent(
        campaignId: Int
    ): Instant? {
        val triggerEventDao = database.triggerEventDao() as TriggerEventDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM trigger_events WHERE campaignId = ?", 1)
        query.bindLong(1, campaignId.toLong())
        val triggerEvents: List<TriggerEvent> = CoroutinesRoom.execute(triggerEventDao.database, false,
            CancellationSignal(),
            TriggerEventQueryCallable(triggerEventDao, query)
        )
        // Only the first row the query returns is used; when the campaign has no trigger events
        // the result is null.
        return triggerEvents
            .firstOrNull()
            ?.lastTriggeredAt
    }

    suspend fun refreshCampaignIds() {
        val campaignDao = database.campaignDao() as CampaignDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM campaigns", 0)
        val campaigns: List<Campaign> = CoroutinesRoom.execute(campaignDao.database, false,
            CancellationSignal(),
            AllCampaignsQuery(campaignDao, query)
        )
        // These are the ids of every stored campaign, copied into an ArrayList for the delete
        // callable below; with no campaigns stored the list is empty.
        val campaignIds = campaigns
            .map {
                it.campaignId
            }

        // Drop trigger events whose campaign no longer exists.
        val triggerEventDao = database.triggerEventDao() as TriggerEventDaoImpl
        CoroutinesRoom.execute(triggerEventDao.database, true, TriggerEventDeleteNotInCallable(triggerEventDao, ArrayList(campaignIds)))
    }
}
