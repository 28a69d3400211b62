/*
 * Runs a prepared sites query on the DAO's database and maps only its first row, if any, to a
 * Site. Column indices are looked up by name once, and the cursor and the pooled query are
 * released on every path, so each instance serves a single call.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site;

import java.util.concurrent.Callable;

public final class SiteQueryCallable implements Callable<Site> {
    public final SiteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SiteQueryCallable(SiteDaoImpl siteDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = siteDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Site call() {
        Site site;
        RoomSQLiteQuery roomQuery = this.query;
        // No cancellation signal is passed; any placeholders in the query must be bound before
        // this callable runs.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, roomQuery, false, null);
        try {
            // getColumnIndexOrThrow throws if any of the five columns is missing, so a schema
            // change fails here rather than producing a wrong field.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int distanceMetersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distanceMeters");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int beaconMinorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "beaconMinor");
            // An empty result leaves site null, so the caller receives null when no row matches.
            boolean moveToFirst = cursor.moveToFirst();
            Integer beaconMinor = null;
            site = null;
            if (moveToFirst) {
                int id = cursor.getInt(idIndex);
                float distanceMeters = cursor.getFloat(distanceMetersIndex);
                String latitude = cursor.getString(latitudeIndex);
                String longitude = cursor.getString(longitudeIndex);
                // Checking isNull first keeps a NULL beaconMinor as a null Integer instead of
                // reading it with getInt.
                if (!cursor.isNull(beaconMinorIndex)) {
                    beaconMinor = cursor.getInt(beaconMinorIndex);
                }
                // Columns go into the Site constructor in the order id, distanceMeters, latitude,
                // longitude, beaconMinor.
                site = new Site(id, distanceMeters, latitude, longitude, beaconMinor);
            }
        } finally {
            // The query goes back to its pool here, so it must not be executed again after this
            // call.
            cursor.close();
            roomQuery.release();
        }
        return site;
    }
}
