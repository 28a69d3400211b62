/*
 * Runs the DAO's updateTriggerTimeStatement for one campaign. The Instant, formatted by the DAO's
 * InstantConverter, goes into parameter 1 and the campaign id into parameter 2. The statement then
 * executes in its own transaction and is released afterwards.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.time.Instant;
import java.util.concurrent.Callable;

public final class TriggerEventDeleteBeforeCallable implements Callable<kotlin.Unit> {
    public final int campaignId;
    public final Instant lastTriggeredAt;
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteBeforeCallable(TriggerEventDaoImpl triggerEventDaoImpl, Instant instant, int campaignId) {
        this.dao = triggerEventDaoImpl;
        this.lastTriggeredAt = instant;
        this.campaignId = campaignId;
    }

    @Override
    public final kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.updateTriggerTimeStatement.acquire();
        String instantToString = this.dao.converter.formatInstant(this.lastTriggeredAt);
        // A null string from formatInstant is bound as SQL NULL rather than passed to bindString.
        if (instantToString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, instantToString);
        }
        // Both parameters are bound before the transaction begins, so the transaction covers only
        // the execute.
        acquire.bindLong(2, this.campaignId);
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
            // The statement is released after endTransaction so the next call can acquire it
            // again.
            this.dao.updateTriggerTimeStatement.release(acquire);
        }
    }
}
