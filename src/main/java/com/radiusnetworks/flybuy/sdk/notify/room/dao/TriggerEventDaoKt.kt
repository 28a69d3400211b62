package com.radiusnetworks.flybuy.sdk.notify.room.dao

import android.os.CancellationSignal
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import yt.i2_2
import java.time.Instant

/**
 * If a row exists for the campaign, a non-null didTriggerAt updates it and null deletes it. If
 * none exists, only a non-null time inserts one. A null time with no row does nothing.
 */
suspend fun TriggerEventDao.processTriggerEvent(
    campaignId: Int,
    didTriggerAt: Instant?
) {
    val statement =
        androidx.room.RoomSQLiteQuery.c(1, "SELECT * FROM trigger_events WHERE campaignId = ?")
    // Index 1 binds the single placeholder.
    statement.bindLong(1, campaignId.toLong())
    val events =
        i2_2.d0(
            database,
            CancellationSignal(),
            TriggerEventsByCampaignQuery(this, statement)
        ) as List<*>
    // Only the presence of a row is checked; the rows' values are not read.
    if (events.firstOrNull() != null) {
        if (didTriggerAt != null) {
            i2_2.e0(database, UpdateTriggerEventTask(this, didTriggerAt, campaignId))
        } else {
            i2_2.e0(database, DeleteTriggerEventTask(this, campaignId))
        }
    } else if (didTriggerAt != null) {
        val toInsert = TriggerEvent(campaignId = campaignId, at = didTriggerAt)
        i2_2.e0(database, InsertTriggerEventTask(this, toInsert))
    }
}
