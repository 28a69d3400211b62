/*
 * Inserts a batch of notifications in one transaction through the DAO's insertion adapter and
 * returns the row ids Room reports, one per input element in array order.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationInsertCallable implements Callable<List<Long>> {
    public final NotificationDaoImpl dao;
    public final Notification[] notifications;

    public NotificationInsertCallable(NotificationDaoImpl notificationDaoImpl, Notification[] notificationArr) {
        this.dao = notificationDaoImpl;
        this.notifications = notificationArr;
    }

    @Override
    public final List<Long> call() {
        this.dao.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.dao.insertionAdapter.insertAndReturnIdsList(this.notifications);
            // Success is marked only after the whole batch is inserted; if any insert throws,
            // endTransaction in finally rolls back every row of the batch.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
