package com.radiusnetworks.flybuy.sdk.notify.room.dao;

/**
 * Declares no members. It serves only as the type of the dao in TriggerEventContinuation.
 */
public interface TriggerEventDao {
    /** Deletes every trigger event. */
    void deleteAll();
}
