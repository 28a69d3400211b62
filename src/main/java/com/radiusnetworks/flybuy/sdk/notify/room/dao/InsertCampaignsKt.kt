package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import yt.i2_2

/**
 * The update pass depends on the returned ids being in the same order as data, one id per element.
 */
suspend fun CampaignDaoImpl.deleteIgnoredCampaigns(data: Array<out Campaign>) {
    // Rows skipped by the insert come back with id -1; those are written again by the second task.
    val ignored =
        (i2_2.e0(database, InsertCampaignsTask(this, data)) as List<*>).withIndex()
            .filter { (_, id) -> (id as Number).toLong() == -1L }
            .map { data[it.index] }
            .toTypedArray()
    // No row was skipped, so the update transaction is not run.
    if (ignored.isEmpty()) return
    i2_2.e0(database, UpdateCampaignsTask(this, ignored))
}
