/*
 * Room deletion adapter that removes the notifications row whose orderedIndex equals a
 * Notification's notificationId.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

public final class NotificationDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public NotificationDeletionAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // notificationId fills the single placeholder, so each Notification passed to the adapter
        // deletes at most one row, keyed by orderedIndex.
        statement.bindLong(1, ((Notification) obj).notificationId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `notifications` WHERE `orderedIndex` = ?";
    }
}
