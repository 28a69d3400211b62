package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent;
import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

/**
 * Rewrites an existing notification row in place, keyed by orderedIndex.
 */
public final class NotificationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final NotificationDaoImpl dao;

    public NotificationUpdateAdapter(NotificationDaoImpl notificationDaoImpl, NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
        this.dao = notificationDaoImpl;
    }

    @Override
    public final void bind(q7.f_2 statement, Object obj) {
        String json;
        Notification notification = (Notification) obj;
        statement.t0(1, notification.notificationId);
        statement.t0(2, notification.campaignId);
        Integer num = notification.siteId;
        // A null siteId is stored as SQL NULL, not as 0.
        if (num == null) {
            statement.M0(3);
        } else {
            statement.t0(3, num.intValue());
        }
        InstantConverter converter = this.dao.converter;
        CampaignContent content = notification.content;
        // Content is stored as one string column. Null content leaves the column NULL.
        if (content != null) {
            json = new ol.n().h(content);
        } else {
            json = null;
        }
        if (json == null) {
            statement.M0(4);
        } else {
            statement.g0(4, json);
        }
        // Placeholder 5 is the WHERE key. It repeats notificationId, so the key is kept.
        statement.t0(5, notification.notificationId);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict fails the statement. A key with no row updates nothing.
        return "UPDATE OR ABORT `notifications` SET `orderedIndex` = ?,`campaignId` = ?,`siteId` = ?,`content` = ? WHERE `orderedIndex` = ?";
    }
}
