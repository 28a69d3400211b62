/*
 * Binds a Notification to a notifications-table insert. The content object is serialized to JSON,
 * and nullable fields are stored as SQL NULL. Room runs createQuery once per compiled statement
 * and then calls bind for each entity.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<Notification> {
    public final NotificationDaoImpl dao;

    public NotificationInsertAdapter(NotificationDaoImpl notificationDaoImpl, NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
        this.dao = notificationDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // INSERT OR IGNORE leaves an existing conflicting row unchanged and silently skips the new
        // one.
        return "INSERT OR IGNORE INTO `notifications` (`orderedIndex`,`campaignId`,`siteId`,`content`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Notification notification) {
        // notificationId is written to the orderedIndex column; QueryNotificationsCallable reads
        // that column back into the same field.
        supportSQLiteStatement.bindLong(1, (long) notification.notificationId);
        supportSQLiteStatement.bindLong(2, (long) notification.campaignId);
        // For example, a Notification with siteId null binds NULL at position 3, while siteId 7
        // binds 7L.
        Integer siteId = notification.siteId;
        if (siteId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) siteId.intValue());
        }
        CampaignContent content = notification.content;
        // A new Gson is created on every bind; null content is stored as NULL rather than the JSON
        // text "null".
        String json = content != null ? new Gson().toJson(content) : null;
        if (json == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, json);
        }
    }
}
