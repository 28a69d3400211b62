/*
 * Writes Event rows to the notify database and wraps each insert in a transaction.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

/**
 * Event DAO (the events table). The insert adapter and the by-guid delete statement are built once here and
 * reused on every call.
 */
public final class EventDaoImpl implements NotificationDao {
    public final InstantConverter converter = new InstantConverter();
    public final NotifyDatabase_Impl database;
    public final DeleteNotificationByGuidStatement deleteByGuidStatement;
    public final EventInsertAdapter insertAdapter;

    public EventDaoImpl(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        // Both the adapter and the statement are built against the same database this DAO writes
        // to.
        this.insertAdapter = new EventInsertAdapter(this, notifyDatabase_Impl);
        this.deleteByGuidStatement = new DeleteNotificationByGuidStatement(notifyDatabase_Impl);
        new DeleteAllNotificationsStatement(notifyDatabase_Impl);
    }

    @Override
    public final void insert(Event event) {
        // Fails fast when called inside a suspending transaction, where this blocking write is not
        // allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(event);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, the finally block ends the transaction unmarked and the insert is rolled
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
