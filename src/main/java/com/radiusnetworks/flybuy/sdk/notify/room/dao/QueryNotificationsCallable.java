package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryNotificationsCallable implements Callable<List<? extends Notification>> {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery sql;

    public QueryNotificationsCallable(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = notificationDaoImpl;
        this.sql = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends Notification> call() {
        // Runs the prepared query and maps each row to a Notification.
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.sql, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orderedIndex");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "campaignId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "siteId");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "content");
            // Sized to the row count so the list does not need to grow while rows are read.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndexOrThrow);
                int i2 = query.getInt(columnIndexOrThrow2);
                Integer num = null;
                // siteId stays null for a NULL column, because getInt alone would turn NULL into
                // 0.
                if (!query.isNull(columnIndexOrThrow3)) {
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow3));
                }
                CampaignContent campaignContent = null;
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                if (string != null) {
                    campaignContent = this.dao.converter.toCampaignContent(string);
                }
                // Content is required. A NULL column, or text the converter maps to null, aborts
                // the whole read with IllegalStateException, and no partial list is returned.
                if (campaignContent != null) {
                    arrayList.add(new Notification(i, i2, num, campaignContent));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when a row throws.
            query.close();
            this.sql.release();
        }
    }
}
