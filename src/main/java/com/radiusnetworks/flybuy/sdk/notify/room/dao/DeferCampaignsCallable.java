/*
 * Runs the shared defer statement once inside its own transaction and returns Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeferCampaignsCallable implements Callable<Unit> {
    public final CampaignDaoImpl dao;

    public DeferCampaignsCallable(CampaignDaoImpl campaignDaoImpl) {
        this.dao = campaignDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // The compiled statement is borrowed from the shared holder, and the outer finally gives
        // it back even when the transaction fails, so later callers can reuse it.
        SupportSQLiteStatement acquire = this.dao.deferStatement.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                // The affected-row count is discarded; zero matching rows is a normal outcome.
                acquire.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deferStatement.release(acquire);
        }
    }
}
