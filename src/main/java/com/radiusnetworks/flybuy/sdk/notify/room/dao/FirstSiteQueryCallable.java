/*
 * Runs the one-parameter sites query that SiteDaoImpl.getSite builds and turns the first row, if
 * there is one, into a Site. Column indices are looked up by name once, only the first row is
 * read, and the cursor and the pooled query are released on every path, including when a lookup
 * throws.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.concurrent.Callable;

public final class FirstSiteQueryCallable implements Callable<Site> {
    public final SiteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstSiteQueryCallable(SiteDaoImpl siteDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = siteDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Site call() {
        Site site;
        RoomSQLiteQuery roomQuery = this.query;
        // No cancellation signal is passed here; the id placeholder must already be bound, which
        // getSite does before handing over the query.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, roomQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these five columns, so a
            // schema mismatch fails here rather than reading the wrong field.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int distanceMetersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distanceMeters");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int beaconMinorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "beaconMinor");
            // An empty result leaves site null, so an unknown id returns null instead of throwing.
            boolean moveToFirst = cursor.moveToFirst();
            Integer beaconMinor = null;
            site = null;
            if (moveToFirst) {
                int id = cursor.getInt(idIndex);
                float distanceMeters = cursor.getFloat(distanceMetersIndex);
                String latitude = cursor.getString(latitudeIndex);
                String longitude = cursor.getString(longitudeIndex);
                // isNull is checked first so a NULL beaconMinor becomes a null Integer instead of
                // a number read by getInt.
                if (!cursor.isNull(beaconMinorIndex)) {
                    beaconMinor = cursor.getInt(beaconMinorIndex);
                }
                // The cursor columns go into the Site constructor in order: id, distanceMeters,
                // latitude, longitude, beaconMinor.
                site = new Site(id, distanceMeters, latitude, longitude, beaconMinor);
            }
        } finally {
            // The cursor is closed and the RoomSQLiteQuery is released back to its pool here, so
            // this callable can run only once.
            cursor.close();
            roomQuery.release();
        }
        return site;
    }
}
