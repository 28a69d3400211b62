package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

/**
 * Marker interface for the notification DAO; NotificationDaoImpl2 implements it.
 */
public interface NotificationDao {
    /** Stores one event, replacing one with the same guid. */
    void insert(Event event);
}
