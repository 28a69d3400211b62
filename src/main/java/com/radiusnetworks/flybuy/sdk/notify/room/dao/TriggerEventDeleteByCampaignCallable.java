/*
 * Runs the DAO's deleteTriggerEventStatement with one campaign id bound to parameter 1, inside its
 * own transaction, and returns Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

public final class TriggerEventDeleteByCampaignCallable implements Callable<kotlin.Unit> {
    public final int campaignId;
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteByCampaignCallable(TriggerEventDaoImpl triggerEventDaoImpl, int campaignId) {
        this.dao = triggerEventDaoImpl;
        this.campaignId = campaignId;
    }

    @Override
    public final kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteTriggerEventStatement.acquire();
        // The id is bound before the transaction starts; the outer finally releases the statement
        // whether the execute succeeds or throws.
        acquire.bindLong(1, this.campaignId);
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
            this.dao.deleteTriggerEventStatement.release(acquire);
        }
    }
}
