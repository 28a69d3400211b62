package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

/**
 * Rewrites an existing site row using the same column mapping as SiteInsertionAdapter.
 */
public final class SiteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SiteUpdateAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override
    public final void bind(q7.f_2 statement, Object obj) {
        Site site = (Site) obj;
        statement.t0(1, site.siteId);
        statement.v(2, site.radius);
        statement.g0(3, site.latitude);
        statement.g0(4, site.longitude);
        Integer num = site.altitude;
        // A null altitude becomes NULL in beaconMinor.
        if (num == null) {
            statement.M0(5);
        } else {
            statement.t0(5, num.intValue());
        }
        // Placeholder 6 is the WHERE key. Reusing siteId leaves the row's id unchanged.
        statement.t0(6, site.siteId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sites` SET `id` = ?,`distanceMeters` = ?,`latitude` = ?,`longitude` = ?,`beaconMinor` = ? WHERE `id` = ?";
    }
}
