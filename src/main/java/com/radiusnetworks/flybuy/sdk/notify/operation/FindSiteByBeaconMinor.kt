package com.radiusnetworks.flybuy.sdk.notify.operation

import android.os.CancellationSignal

import androidx.room.c0_2

import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteQueryCallable
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

import persistence.HeaderWriter

/**
 * Looks up a stored site by its beacon minor value and returns null when no site is found.
 */
class FindSiteByBeaconMinor(private val operations: NotificationOperations, private val beaconMinor: Int) {
    suspend operator fun invoke(): Site? {
        val siteDao = operations.localNotifyRepository.database.siteDao() as SiteDaoImpl
        val statement = c0_2.c(1, "SELECT * FROM sites WHERE beaconMinor = ?")
        statement.t0(1, beaconMinor)
        // The CancellationSignal is created here and never kept, so nothing can cancel this query.
        return HeaderWriter.executeQuery(siteDao.db, CancellationSignal(), SiteQueryCallable(siteDao, statement))
    }
}
