/*
 * Room DAO for the sites table. It creates the site statement helpers over one NotifyDatabase_Impl
 * and exposes suspend operations. The insert calls delegate to SiteDaoKt with this DAO. getSite
 * builds a one-parameter query and runs FirstSiteQueryCallable through CoroutinesRoom, which reads
 * the row and releases the query.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import kotlin.coroutines.Continuation;

public final class SiteDaoImpl implements SiteDao {
    public final NotifyDatabase_Impl database;
    public final SiteDeleteAllQuery deleteAllQuery;
    public final SiteInsertionAdapter insertionAdapter;
    public final SiteUpdateAdapter updateAdapter;

    public SiteDaoImpl(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        this.insertionAdapter = new SiteInsertionAdapter(notifyDatabase_Impl);
        new SiteDeletionAdapter(notifyDatabase_Impl);
        this.updateAdapter = new SiteUpdateAdapter(notifyDatabase_Impl);
        this.deleteAllQuery = new SiteDeleteAllQuery(notifyDatabase_Impl);
    }

    public final Object insertSitesInTransaction(Site[] siteArr, Continuation continuation) {
        // Returns SiteDaoKt.insertSitesInTransaction's result unchanged, either a value or the
        // suspension marker.
        return SiteDaoKt.insertSitesInTransaction(this, siteArr, continuation);
    }

    public final Object insertSites(Site[] siteArr, Continuation continuation) {
        // insertSites is routed to SiteDaoKt.deleteIgnoredSites with this DAO and the array, and
        // its result is passed back unchanged.
        return SiteDaoKt.deleteIgnoredSites(this, siteArr, continuation);
    }

    @Override
    public final Object getSite(int siteId, Continuation<? super Site> continuation) {
        // acquire takes a pooled query sized for one argument; FirstSiteQueryCallable releases it
        // after the read.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sites WHERE id = ?", 1);
        query.bindLong(1, siteId);
        // false runs the read outside a transaction, and the new CancellationSignal lets coroutine
        // cancellation stop the query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new android.os.CancellationSignal(), new FirstSiteQueryCallable(this, query), continuation);
    }
}
