/*
 * Empties the sites table by running the DAO's shared DELETE FROM sites statement in its own
 * transaction, and returns Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

public final class SiteDeleteAllCallable implements Callable<kotlin.Unit> {
    public final SiteDaoImpl dao;

    public SiteDeleteAllCallable(SiteDaoImpl siteDaoImpl) {
        this.dao = siteDaoImpl;
    }

    @Override
    public final kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteAllQuery.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, after the transaction ends, whether
            // or not the delete succeeded.
            this.dao.deleteAllQuery.release(acquire);
        }
    }
}
