/*
 * Shared Room statement that deletes every sites row; SiteDeleteAllCallable acquires it, runs it
 * in a transaction and releases it.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

public final class SiteDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public SiteDeleteAllQuery(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sites";
    }
}
