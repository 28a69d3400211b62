package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

/**
 * Runs deleteTriggerEventStatement for one campaign id inside a transaction.
 */
public final class TriggerEventDeleteByCampaignCallable implements Callable<kotlin.Unit> {
    public final int campaignId;
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteByCampaignCallable(TriggerEventDaoImpl triggerEventDaoImpl, int campaignId) {
        this.dao = triggerEventDaoImpl;
        this.campaignId = campaignId;
    }

    @Override
    public final kotlin.Unit call() {
        TriggerEventDeleteByCampaignCallable triggerEventDeleteByCampaignCallable = this;
        kotlin.Unit unit;
        androidx.sqlite.db.SupportSQLiteStatement acquire = triggerEventDeleteByCampaignCallable.dao.deleteTriggerEventStatement.acquire();
        // The campaign id is the single bound value, at position 1.
        acquire.bindLong(1, triggerEventDeleteByCampaignCallable.campaignId);
        try {
            triggerEventDeleteByCampaignCallable.dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                triggerEventDeleteByCampaignCallable.dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
                return unit;
            } finally {
                triggerEventDeleteByCampaignCallable.dao.database.endTransaction();
            }
        } finally {
            triggerEventDeleteByCampaignCallable.dao.deleteTriggerEventStatement.release(acquire);
        }
    }
}
