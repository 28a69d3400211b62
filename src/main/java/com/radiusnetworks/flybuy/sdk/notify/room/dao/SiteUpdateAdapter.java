/*
 * Room update adapter that rewrites every column of the sites row matched by id, using UPDATE OR
 * ABORT so a constraint conflict fails the statement.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

public final class SiteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SiteUpdateAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        Site site = (Site) obj;
        // Same mapping as the insertion adapter: radius goes to distanceMeters and altitude to
        // beaconMinor.
        statement.bindLong(1, site.siteId);
        statement.bindDouble(2, site.radius);
        statement.bindString(3, site.latitude);
        statement.bindString(4, site.longitude);
        Integer num = site.altitude;
        if (num == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, num.intValue());
        }
        // siteId is bound again as the WHERE key at index 6, so id is set to the value it already
        // has.
        statement.bindLong(6, site.siteId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sites` SET `id` = ?,`distanceMeters` = ?,`latitude` = ?,`longitude` = ?,`beaconMinor` = ? WHERE `id` = ?";
    }
}
