/*
 * Shared, parameterless statement that removes every row from the campaigns table in one
 * execution.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class DeleteAllCampaignsStatement extends SharedSQLiteStatement {
    public DeleteAllCampaignsStatement(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // No WHERE clause, so this removes all rows regardless of their state.
        return "DELETE FROM campaigns";
    }
}
