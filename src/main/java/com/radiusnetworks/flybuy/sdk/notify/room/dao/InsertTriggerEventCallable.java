/*
 * Inserts one trigger event through the DAO's insertAdapter inside its own transaction and returns
 * the new row id.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

import java.util.concurrent.Callable;

public final class InsertTriggerEventCallable implements Callable<Long> {
    public final TriggerEventDaoImpl dao;
    public final TriggerEvent event;

    public InsertTriggerEventCallable(TriggerEventDaoImpl triggerEventDaoImpl, TriggerEvent triggerEvent) {
        this.dao = triggerEventDaoImpl;
        this.event = triggerEvent;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            // The adapter uses INSERT OR IGNORE, so a row skipped because of a conflict returns
            // SQLite's -1 instead of throwing, and the existing row stays as it was.
            Long insertAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.event);
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
