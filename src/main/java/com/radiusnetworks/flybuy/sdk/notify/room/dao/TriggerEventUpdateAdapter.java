/*
 * Binds a TriggerEvent to an update of the trigger_events row with the same campaignId, rewriting
 * its last-trigger time.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

public final class TriggerEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<TriggerEvent> {
    public final TriggerEventDaoImpl dao;

    public TriggerEventUpdateAdapter(TriggerEventDaoImpl triggerEventDaoImpl, NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
        this.dao = triggerEventDaoImpl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; the failure is reported to the
        // caller rather than the row being skipped.
        return "UPDATE OR ABORT `trigger_events` SET `campaignId` = ?,`lastTriggeredAt` = ? WHERE `campaignId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TriggerEvent triggerEvent) {
        // campaignId is bound twice, at position 1 for SET and at position 3 for WHERE, so the key
        // never changes; for example, campaignId 5 updates only row 5.
        supportSQLiteStatement.bindLong(1, triggerEvent.campaignId);
        // Uses the same converter as the insert adapter, so stored strings match, and a null
        // result writes NULL.
        String fromInstant = this.dao.converter.formatInstant(triggerEvent.lastTriggeredAt);
        if (fromInstant == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromInstant);
        }
        supportSQLiteStatement.bindLong(3, triggerEvent.campaignId);
    }
}
