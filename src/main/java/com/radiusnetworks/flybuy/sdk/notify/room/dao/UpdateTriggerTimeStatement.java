/*
 * Shared statement that sets the last-trigger time on the trigger_events row of one campaign.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class UpdateTriggerTimeStatement extends SharedSQLiteStatement {
    public UpdateTriggerTimeStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Parameter order matters: the caller binds lastTriggeredAt at 1 and campaignId at 2; an
        // id with no row updates nothing and inserts nothing.
        return "UPDATE trigger_events SET lastTriggeredAt=? WHERE campaignId = ?";
    }
}
