package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

/**
 * Clears the sites table inside a transaction.
 */
public final class SiteDeleteAllCallable implements Callable<kotlin.Unit> {
    public final SiteDaoImpl dao;

    public SiteDeleteAllCallable(SiteDaoImpl siteDaoImpl) {
        this.dao = siteDaoImpl;
    }

    @Override
    public final kotlin.Unit call() {
        SiteDeleteAllCallable siteDeleteAllCallable = this;
        kotlin.Unit unit;
        // Acquired before the transaction and released in the outer finally, so the statement is
        // returned even when the delete fails.
        androidx.sqlite.db.SupportSQLiteStatement acquire = siteDeleteAllCallable.dao.deleteAllQuery.acquire();
        try {
            siteDeleteAllCallable.dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                siteDeleteAllCallable.dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
                return unit;
            } finally {
                // Without setTransactionSuccessful having run, this rolls the delete back.
                siteDeleteAllCallable.dao.database.endTransaction();
            }
        } finally {
            siteDeleteAllCallable.dao.deleteAllQuery.release(acquire);
        }
    }
}
