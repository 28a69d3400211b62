/*
 * Runs the DAO's deleteAllQuery once inside its own transaction and returns Unit.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllNotificationsCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;

    public DeleteAllNotificationsCallable(NotificationDaoImpl notificationDaoImpl) {
        this.dao = notificationDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // The statement is released in the outer finally, so it returns to its holder even when
        // the transaction throws.
        SupportSQLiteStatement acquire = this.dao.deleteAllQuery.acquire();
        try {
            this.dao.database.beginTransaction();
            try {
                // The deleted-row count is ignored, and an empty table still commits.
                acquire.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteAllQuery.release(acquire);
        }
    }
}
