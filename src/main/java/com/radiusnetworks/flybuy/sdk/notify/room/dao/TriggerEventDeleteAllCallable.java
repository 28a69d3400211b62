package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

/**
 * Clears all trigger events in one transaction.
 */
public final class TriggerEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteAllCallable(TriggerEventDaoImpl triggerEventDaoImpl) {
        this.dao = triggerEventDaoImpl;
    }

    @Override
    public final kotlin.Unit call() {
        TriggerEventDeleteAllCallable triggerEventDeleteAllCallable = this;
        kotlin.Unit unit;
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement returns to its pool even on failure.
        androidx.sqlite.db.SupportSQLiteStatement acquire = triggerEventDeleteAllCallable.dao.deleteAllStatement.acquire();
        try {
            triggerEventDeleteAllCallable.dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                triggerEventDeleteAllCallable.dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
                return unit;
            } finally {
                // Rolls back unless setTransactionSuccessful was reached.
                triggerEventDeleteAllCallable.dao.database.endTransaction();
            }
        } finally {
            triggerEventDeleteAllCallable.dao.deleteAllStatement.release(acquire);
        }
    }
}
