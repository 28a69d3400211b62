/*
 * Inserts an array of sites in one transaction through SiteInsertionAdapter and returns the row
 * ids Room reports for them, in input order.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.List;
import java.util.concurrent.Callable;

public final class SiteInsertCallable implements Callable<List<Long>> {
    public final SiteDaoImpl dao;
    public final Site[] sites;

    public SiteInsertCallable(SiteDaoImpl siteDaoImpl, Site[] siteArr) {
        this.dao = siteDaoImpl;
        this.sites = siteArr;
    }

    @Override
    public final List<Long> call() {
        this.dao.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.dao.insertionAdapter.insertAndReturnIdsList(this.sites);
            // Because the adapter uses INSERT OR IGNORE, a site whose id already exists is skipped
            // without failing the batch.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
