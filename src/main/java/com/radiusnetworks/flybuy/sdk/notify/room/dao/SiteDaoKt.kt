@file:JvmName("SiteDaoKt")

package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction

/**
 * The update pass depends on the returned ids being in the same order as data, one id per element.
 */
suspend fun SiteDaoImpl.deleteIgnoredSites(data: Array<out Site>) {
    // Rows skipped by the insert come back with id -1; those are written again by the second task.
    val ignored =
        (CoroutinesRoom.execute(database, true, SiteInsertCallable(this, data as Array<Site>)) as List<*>).withIndex()
            .filter { (_, id) -> (id as Number).toLong() == -1L }
            .map { data[it.index] }
            .toTypedArray()
    // No row was skipped, so the update transaction is not run.
    if (ignored.isEmpty()) return
    CoroutinesRoom.execute(database, true, SiteUpsertCallable(this, ignored))
}

/**
 * The same insert and update passes, run in one transaction.
 */
suspend fun SiteDaoImpl.insertSitesInTransaction(data: Array<out Site>) {
    database.withTransaction { deleteIgnoredSites(data) }
}
