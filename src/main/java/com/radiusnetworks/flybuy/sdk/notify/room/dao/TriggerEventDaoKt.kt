/*
 * Reconciles a campaign's trigger_events rows with an optional trigger time: it reads the rows for
 * that campaign, then runs a delete or an insert callable depending on what it found.
 */
@file:JvmName("TriggerEventDaoKt")

package com.radiusnetworks.flybuy.sdk.notify.room.dao

import android.os.CancellationSignal
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import java.time.Instant

suspend fun TriggerEventDaoImpl.processTriggerEvent(
    campaignId: Int,
    didTriggerAt: Instant?
) {
    val statement =
        androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM trigger_events WHERE campaignId = ?", 1)
    statement.bindLong(1, campaignId.toLong())
    val events =
        CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            TriggerEventQueryCallable(this, statement)
        ) as List<*>
    // Existing rows plus a time run the delete-before callable, existing rows without a time
    // delete by campaign, no rows plus a time insert a new record, and no rows without a time
    // change nothing.
    if (events.firstOrNull() != null) {
        if (didTriggerAt != null) {
            CoroutinesRoom.execute(database, true, TriggerEventDeleteBeforeCallable(this, didTriggerAt, campaignId))
        } else {
            CoroutinesRoom.execute(database, true, TriggerEventDeleteByCampaignCallable(this, campaignId))
        }
    } else if (didTriggerAt != null) {
        val toInsert = TriggerEvent(campaignId = campaignId, lastTriggeredAt = didTriggerAt)
        CoroutinesRoom.execute(database, true, InsertTriggerEventCallable(this, toInsert))
    }
}

/**
 * The same lookup and write, run in one transaction.
 */
suspend fun TriggerEventDaoImpl.processTriggerEventInTransaction(campaignId: Int, didTriggerAt: Instant?) {
    // Keeps another writer from changing the rows between the lookup and the write.
    database.withTransaction { processTriggerEvent(campaignId, didTriggerAt) }
}
