/*
 * Runs a prepared Room query and maps each row to a Notification. Columns are located by name,
 * NULLs become nulls, and the content JSON is decoded through the DAO's converter. The cursor and
 * the query are always freed in finally.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The query passed in is consumed: call() releases it, so each instance is meant to run once.
 */
public final class QueryNotificationsCallable implements Callable<List<? extends Notification>> {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery sql;

    public QueryNotificationsCallable(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = notificationDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends Notification> call() {
        // The false argument turns off Room's cursor copy, and the null cancellation signal means
        // the read cannot be cancelled mid-way.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sql, false, null);
        try {
            // Column indexes are looked up once, by name; if the query's result lacks any of these
            // four columns, getColumnIndexOrThrow throws before any row is read.
            int orderedIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderedIndex");
            int campaignIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "campaignId");
            int siteIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "siteId");
            int contentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "content");
            // The list is presized to the row count, so zero rows returns an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The orderedIndex column becomes notificationId, mirroring how
                // NotificationInsertAdapter writes it.
                int notificationId = query.getInt(orderedIndexIndex);
                int campaignId = query.getInt(campaignIdIndex);
                // NULL siteId stays null; for example, a NULL cell gives a Notification whose
                // siteId is null, not 0.
                Integer siteId = null;
                if (!query.isNull(siteIdIndex)) {
                    siteId = Integer.valueOf(query.getInt(siteIdIndex));
                }
                CampaignContent campaignContent = null;
                // The isNull check keeps a NULL content cell from ever reaching the converter.
                String contentJson = query.isNull(contentIndex) ? null : query.getString(contentIndex);
                if (contentJson != null) {
                    campaignContent = this.dao.converter.toCampaignContent(contentJson);
                }
                // Content is required: one row with NULL content, or JSON that converts to null,
                // throws and discards every row already read.
                if (campaignContent != null) {
                    arrayList.add(new Notification(notificationId, campaignId, siteId, campaignContent));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closing the cursor first and then releasing the query returns both resources,
            // including when mapping throws.
            query.close();
            this.sql.release();
        }
    }
}
