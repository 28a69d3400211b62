/*
 * Room deletion adapter that removes sites rows by their id column.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

public final class SiteDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SiteDeletionAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // siteId fills the single id placeholder, so each Site passed in deletes at most one row.
        statement.bindLong(1, ((Site) obj).siteId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `sites` WHERE `id` = ?";
    }
}
