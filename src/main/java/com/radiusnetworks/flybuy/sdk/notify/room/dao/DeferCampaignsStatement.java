/*
 * Shared, reusable statement that flags campaigns for deferral and takes no bound parameters.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class DeferCampaignsStatement extends SharedSQLiteStatement {
    public DeferCampaignsStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Sets isDeferred on every row whose deferOnPickup is 1, including rows that are already
        // deferred; other rows are untouched.
        return "UPDATE campaigns SET isDeferred = 1 WHERE deferOnPickup == 1";
    }
}
