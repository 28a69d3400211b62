/*
 * Empties the campaigns table by running the shared delete-all statement inside one transaction.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCampaignsCallable implements Callable<Unit> {
    public final CampaignDaoImpl dao;

    public DeleteAllCampaignsCallable(CampaignDaoImpl campaignDaoImpl) {
        this.dao = campaignDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // Acquire and release wrap the transaction, so the statement goes back to its holder even
        // if beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = this.dao.deleteAllStatement.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                // An already empty table affects zero rows and still commits normally.
                acquire.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteAllStatement.release(acquire);
        }
    }
}
