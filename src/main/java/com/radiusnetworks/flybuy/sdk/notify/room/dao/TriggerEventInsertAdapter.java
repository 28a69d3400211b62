/*
 * Binds a TriggerEvent to an insert into trigger_events, storing lastTriggeredAt as the string the
 * DAO's converter produces.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent;

public final class TriggerEventInsertAdapter extends EntityInsertionAdapter<TriggerEvent> {
    public final TriggerEventDaoImpl dao;

    public TriggerEventInsertAdapter(TriggerEventDaoImpl triggerEventDaoImpl, NotifyDatabase_Impl notifyDatabase_Impl) {
        super(notifyDatabase_Impl);
        this.dao = triggerEventDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // With OR IGNORE, inserting for a campaignId that conflicts with an existing row keeps the
        // stored lastTriggeredAt and returns -1 instead of failing.
        return "INSERT OR IGNORE INTO `trigger_events` (`campaignId`,`lastTriggeredAt`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TriggerEvent triggerEvent) {
        supportSQLiteStatement.bindLong(1, triggerEvent.campaignId);
        // The timestamp is formatted through the owning DAO's converter; if formatInstant returns
        // null, column 2 is stored as NULL.
        String fromInstant = this.dao.converter.formatInstant(triggerEvent.lastTriggeredAt);
        if (fromInstant == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromInstant);
        }
    }
}
