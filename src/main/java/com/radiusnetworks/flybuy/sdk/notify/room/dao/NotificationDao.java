package com.radiusnetworks.flybuy.sdk.notify.room.dao;

/**
 * Marker interface for the notification DAO; NotificationDaoImpl2 implements it.
 */
public interface NotificationDao {
}
