@file:JvmName("InsertCampaignsKt")

package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction

/**
 * The update pass depends on the returned ids being in the same order as data, one id per element.
 */
suspend fun CampaignDaoImpl.deleteIgnoredCampaigns(data: Array<out Campaign>) {
    // Rows skipped by the insert come back with id -1; those are written again by the second task.
    val ignored =
        (CoroutinesRoom.execute(database, true, InsertCampaignsCallable(this, data as Array<Campaign>)) as List<*>).withIndex()
            .filter { (_, id) -> (id as Number).toLong() == -1L }
            .map { data[it.index] }
            .toTypedArray()
    // No row was skipped, so the update transaction is not run.
    if (ignored.isEmpty()) return
    CoroutinesRoom.execute(database, true, CampaignHandleMultipleCallable(this, ignored))
}

/**
 * The same insert and update passes, run in one transaction.
 */
suspend fun CampaignDaoImpl.insertCampaignsInTransaction(data: Array<out Campaign>) {
    database.withTransaction { deleteIgnoredCampaigns(data) }
}
