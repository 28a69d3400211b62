/*
 * Room insertion adapter for sites that writes each Site into the five columns with INSERT OR
 * IGNORE, so a row whose id already exists keeps its current values.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

public final class SiteInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public SiteInsertionAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        Site site = (Site) obj;
        // Field-to-column mapping: siteId to id, radius to distanceMeters, latitude and longitude
        // as strings, altitude to beaconMinor.
        statement.bindLong(1, site.siteId);
        statement.bindDouble(2, site.radius);
        statement.bindString(3, site.latitude);
        statement.bindString(4, site.longitude);
        Integer num = site.altitude;
        // A null altitude becomes SQL NULL in beaconMinor; otherwise its int value is bound.
        if (num == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, num.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `sites` (`id`,`distanceMeters`,`latitude`,`longitude`,`beaconMinor`) VALUES (?,?,?,?,?)";
    }
}
