/*
 * Runs the update adapter over all given sites in one transaction. Sites with no matching id
 * change nothing, and an exception from any single update rolls back the whole batch.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.concurrent.Callable;

public final class SiteUpsertCallable implements Callable<kotlin.Unit> {
    public final SiteDaoImpl dao;
    public final Site[] sites;

    public SiteUpsertCallable(SiteDaoImpl siteDaoImpl, Site[] siteArr) {
        this.dao = siteDaoImpl;
        this.sites = siteArr;
    }

    @Override
    public final kotlin.Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handleMultiple(this.sites);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
