/*
 * Reusable Room statement that deletes every row of notifications; callers acquire it, execute it
 * and release it so the one compiled statement can be shared.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class NotificationDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public NotificationDeleteAllQuery(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM notifications";
    }
}
