/*
 * Room deletion adapter that removes the trigger_events row keyed by a TriggerEvent's campaignId.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

public final class TriggerEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<TriggerEvent> {
    public TriggerEventDeleteAdapter(NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `trigger_events` WHERE `campaignId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TriggerEvent triggerEvent) {
        // Only campaignId is bound; lastTriggeredAt plays no part in choosing the row, and an id
        // with no row deletes nothing.
        supportSQLiteStatement.bindLong(1, triggerEvent.campaignId);
    }
}
