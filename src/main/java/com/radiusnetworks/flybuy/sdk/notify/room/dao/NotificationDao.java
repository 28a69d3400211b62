package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

/**
 * Interface of the event DAO that NotifyDatabase.eventDao() returns; EventDaoImpl implements it.
 */
public interface NotificationDao {
    /** Stores one event, replacing one with the same guid. */
    void insert(Event event);
}
