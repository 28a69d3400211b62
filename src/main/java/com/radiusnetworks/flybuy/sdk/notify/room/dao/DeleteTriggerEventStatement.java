/*
 * Shared statement that removes the trigger_events rows for a single campaign.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class DeleteTriggerEventStatement extends SharedSQLiteStatement {
    public DeleteTriggerEventStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The caller binds the campaign id at position 1; an id with no row deletes nothing.
        return "DELETE FROM trigger_events WHERE campaignId = ?";
    }
}
