/*
 * Room update adapter for notifications: bind copies a Notification into the five placeholders of
 * an UPDATE OR ABORT keyed by orderedIndex, and serializes its CampaignContent to a JSON string
 * with Gson.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

public final class NotificationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final NotificationDaoImpl dao;

    public NotificationUpdateAdapter(NotificationDaoImpl notificationDaoImpl, NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
        this.dao = notificationDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        String json;
        Notification notification = (Notification) obj;
        // notificationId fills orderedIndex both in SET and, at index 5, in WHERE, so the key
        // column is rewritten with the value it already has.
        statement.bindLong(1, notification.notificationId);
        statement.bindLong(2, notification.campaignId);
        // A null siteId is stored as SQL NULL; otherwise its int value is bound.
        Integer num = notification.siteId;
        if (num == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, num.intValue());
        }
        // Null content binds NULL; any other content is stored as Gson JSON, built with a new Gson
        // instance on each bind.
        CampaignContent content = notification.content;
        if (content != null) {
            json = new com.google.gson.Gson().toJson(content);
        } else {
            json = null;
        }
        if (json == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, json);
        }
        statement.bindLong(5, notification.notificationId);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an error instead of
        // replacing or skipping the row.
        return "UPDATE OR ABORT `notifications` SET `orderedIndex` = ?,`campaignId` = ?,`siteId` = ?,`content` = ? WHERE `orderedIndex` = ?";
    }
}
