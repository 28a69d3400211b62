package com.radiusnetworks.flybuy.sdk.notify.room.dao;

/**
 * Interface with no members; NotificationInsertContinuation stores its receiver as this type.
 */
public interface NotificationWriter {
}
