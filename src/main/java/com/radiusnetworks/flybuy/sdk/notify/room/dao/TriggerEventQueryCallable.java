/*
 * Runs a prepared query and maps every row to a TriggerEvent, parsing lastTriggeredAt with the
 * DAO's InstantConverter. Column indices are found by name, and the list is presized to the row
 * count. The cursor and the query are released whatever happens, so each instance serves one call.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TriggerEventQueryCallable implements Callable<List<TriggerEvent>> {
    public final TriggerEventDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TriggerEventQueryCallable(TriggerEventDaoImpl triggerEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = triggerEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<TriggerEvent> call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if either column is missing from the result.
            int campaignIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            int lastTriggeredAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastTriggeredAt");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starting from before the first row visits rows in cursor order; an empty
            // result returns an empty list.
            while (cursor.moveToNext()) {
                int campaignId = cursor.getInt(campaignIdIndex);
                // A NULL column passes null to parseInstant instead of calling getString on it.
                String str = cursor.isNull(lastTriggeredAtIndex) ? null : cursor.getString(lastTriggeredAtIndex);
                InstantConverter converter = this.dao.converter;
                Instant instant = converter.parseInstant(str);
                // A row whose timestamp parses to null aborts the whole read with
                // IllegalStateException, and the rows collected so far are discarded.
                if (instant != null) {
                    arrayList.add(new TriggerEvent(campaignId, instant));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query happen on success and on the exception
            // above alike.
            cursor.close();
            this.query.release();
        }
    }
}
