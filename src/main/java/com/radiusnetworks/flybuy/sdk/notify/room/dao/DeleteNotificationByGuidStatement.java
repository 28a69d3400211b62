/*
 * Shared statement that deletes the rows of the events table whose guid equals the one bound
 * parameter.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class DeleteNotificationByGuidStatement extends SharedSQLiteStatement {
    public DeleteNotificationByGuidStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The caller binds the guid at position 1 before executing; no matching row means nothing
        // is deleted.
        return "DELETE FROM events WHERE guid = ?";
    }
}
