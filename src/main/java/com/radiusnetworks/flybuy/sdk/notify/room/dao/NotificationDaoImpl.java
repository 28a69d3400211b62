/*
 * Room DAO for the notifications table. It builds its statement helpers once over a single
 * NotifyDatabase_Impl and exposes two suspend entry points. Both entry points delegate to
 * NotificationCleanup.Companion and pass this DAO along, so that code works against the same
 * database. NotificationInsertCallable and NotificationUpsertCallable read database,
 * insertionAdapter and updateAdapter from this object.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import kotlin.coroutines.Continuation;

public final class NotificationDaoImpl implements NotificationWriter {
    public final NotifyDatabase_Impl database;
    public final InstantConverter converter = new InstantConverter();
    public final NotificationInsertAdapter insertionAdapter;
    public final NotificationUpdateAdapter updateAdapter;
    public final NotificationDeleteAllQuery deleteAllQuery;

    public NotificationDaoImpl(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        this.insertionAdapter = new NotificationInsertAdapter(this, notifyDatabase_Impl);
        new NotificationDeletionAdapter(notifyDatabase_Impl);
        this.updateAdapter = new NotificationUpdateAdapter(this, notifyDatabase_Impl);
        this.deleteAllQuery = new NotificationDeleteAllQuery(notifyDatabase_Impl);
    }

    public final Object insertNotificationsInTransaction(Notification[] notificationArr, Continuation continuation) {
        // Hands the array and continuation to NotificationCleanup.Companion.insertInTransaction
        // and returns its result unchanged, either a value or the coroutine suspension marker.
        return NotificationCleanup.Companion.insertInTransaction(this, notificationArr, continuation);
    }

    public final Object insertNotifications(Notification[] notificationArr, Continuation continuation) {
        // This does not insert directly: the array goes to
        // NotificationCleanup.Companion.deleteUnsynced with this DAO, and whatever that call
        // returns is passed back.
        return NotificationCleanup.Companion.deleteUnsynced(this, notificationArr, continuation);
    }
}
