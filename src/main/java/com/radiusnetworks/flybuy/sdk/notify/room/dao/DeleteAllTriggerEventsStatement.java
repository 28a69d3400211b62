/*
 * Shared, parameterless statement that deletes every row of the trigger_events table in one
 * execution.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class DeleteAllTriggerEventsStatement extends SharedSQLiteStatement {
    public DeleteAllTriggerEventsStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // No filter, so this removes every row, including any campaign's last-trigger time.
        return "DELETE FROM trigger_events";
    }
}
