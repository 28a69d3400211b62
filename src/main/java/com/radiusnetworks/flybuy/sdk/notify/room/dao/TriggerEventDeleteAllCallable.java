/*
 * Runs the DAO's shared deleteAllStatement in its own transaction and returns Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import java.util.concurrent.Callable;

public final class TriggerEventDeleteAllCallable implements Callable<kotlin.Unit> {
    public final TriggerEventDaoImpl dao;

    public TriggerEventDeleteAllCallable(TriggerEventDaoImpl triggerEventDaoImpl) {
        this.dao = triggerEventDaoImpl;
    }

    @Override
    public final kotlin.Unit call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteAllStatement.acquire();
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
            // The statement is released in the outer finally, so it returns to the DAO for reuse
            // even if the execute or endTransaction throws.
            this.dao.deleteAllStatement.release(acquire);
        }
    }
}
