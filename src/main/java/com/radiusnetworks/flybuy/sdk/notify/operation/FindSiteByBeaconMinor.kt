/*
 * Looks up sites by beacon minor number with a parameterized query and returns what
 * SiteQueryCallable yields, a nullable Site.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import android.os.CancellationSignal

import androidx.room.RoomSQLiteQuery

import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteQueryCallable
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

import androidx.room.CoroutinesRoom

class FindSiteByBeaconMinor(private val operations: NotificationOperations, private val beaconMinor: Int) {
    suspend operator fun invoke(): Site? {
        val siteDao = operations.localNotifyRepository.database.siteDao() as SiteDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM sites WHERE beaconMinor = ?", 1)
        // Index 1 binds the single ? placeholder; the Int widens to Long because SQLite binds
        // integers as 64-bit values.
        statement.bindLong(1, beaconMinor.toLong())
        return CoroutinesRoom.execute(siteDao.database, false, CancellationSignal(), SiteQueryCallable(siteDao, statement))
    }
}
