/*
 * Runs the update adapter over every given notification in one transaction. Only UPDATE statements
 * are issued, so a notification whose orderedIndex has no row leaves the table unchanged for that
 * element.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import java.util.concurrent.Callable;

public final class NotificationUpsertCallable implements Callable<kotlin.Unit> {
    public final NotificationDaoImpl dao;
    public final Notification[] notifications;

    public NotificationUpsertCallable(NotificationDaoImpl notificationDaoImpl, Notification[] notificationArr) {
        this.dao = notificationDaoImpl;
        this.notifications = notificationArr;
    }

    @Override
    public final kotlin.Unit call() {
        this.dao.database.beginTransaction();
        try {
            // If any update throws, for example on an ABORT conflict, success is never marked and
            // endTransaction rolls back the updates already applied.
            this.dao.updateAdapter.handleMultiple(this.notifications);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
