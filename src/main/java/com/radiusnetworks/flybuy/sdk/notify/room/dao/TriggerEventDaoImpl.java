/*
 * Gathers the Room statements and adapters for trigger_events, all built on one
 * NotifyDatabase_Impl, plus an InstantConverter the adapters use to turn timestamps into strings.
 * The two suspend-style methods pass this instance to TriggerEventDaoKt, which works through these
 * public fields. deleteAll runs its callable directly.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;


import java.time.Instant;

import kotlin.coroutines.Continuation;

public final class TriggerEventDaoImpl implements TriggerEventDao {
    /**
     * Shared by the insert and update adapters through their dao field, so timestamps are
     * formatted the same way for both.
     */
    public final InstantConverter converter = new InstantConverter();
    public final NotifyDatabase_Impl database;
    public final DeleteAllTriggerEventsStatement deleteAllStatement;
    public final TriggerEventInsertAdapter insertAdapter;
    public final DeleteTriggerEventStatement deleteTriggerEventStatement;
    public final UpdateTriggerTimeStatement updateTriggerTimeStatement;

    /**
     * insertAdapter is created before the update adapter and the statements; each receives the
     * same database, so they take part in any transaction started on it.
     */
    public TriggerEventDaoImpl(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        this.insertAdapter = new TriggerEventInsertAdapter(this, notifyDatabase_Impl);
        new TriggerEventDeleteAdapter(notifyDatabase_Impl);
        new TriggerEventUpdateAdapter(this, notifyDatabase_Impl);
        this.deleteAllStatement = new DeleteAllTriggerEventsStatement(notifyDatabase_Impl);
        this.updateTriggerTimeStatement = new UpdateTriggerTimeStatement(notifyDatabase_Impl);
        this.deleteTriggerEventStatement = new DeleteTriggerEventStatement(notifyDatabase_Impl);
    }

    /**
     * Returns a result or the coroutine-suspended marker, following Kotlin's suspend convention;
     * the work is done by processTriggerEvent using this DAO's fields.
     */
    public final Object updateLastTriggeredAt(int campaignId, Instant instant, Continuation continuation) {
        return TriggerEventDaoKt.processTriggerEvent(this, campaignId, instant, continuation);
    }

    /**
     * Same inputs as updateLastTriggeredAt, routed to processTriggerEventInTransaction instead.
     */
    public final Object updateLastTriggeredAtInTransaction(int campaignId, Instant instant, Continuation continuation) {
        return TriggerEventDaoKt.processTriggerEventInTransaction(this, campaignId, instant, continuation);
    }

    @Override
    public final void deleteAll() {
        new TriggerEventDeleteAllCallable(this).call();
    }
}
