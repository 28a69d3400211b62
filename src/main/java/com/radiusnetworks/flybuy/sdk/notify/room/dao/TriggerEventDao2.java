package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.mobile.potbelly.compose.menu.product.options.OptionActionCallback;
import com.radiusnetworks.flybuy.sdk.notify.operation.DeleteExpiredNotifications;
import com.radiusnetworks.flybuy.sdk.notify.room.InstantConverter;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl;

import app.dispatch.CallbackDispatcher;

import java.time.Instant;

import kotlin.coroutines.Continuation;

/**
 * DAO for trigger_events. Each adapter and shared statement is built once per database in the
 * constructor and then reused.
 */
public final class TriggerEventDao2 implements TriggerEventDao {
    public final InstantConverter converter = new InstantConverter();
    public final NotifyDatabase_Impl database;
    public final DeleteAllTriggerEventsStatement deleteAllStatement;
    public final TriggerEventInsertAdapter insertAdapter;
    public final DeleteTriggerEventStatement triggerEventStatement;
    public final UpdateTriggerTimeStatement updateTriggerTimeStatement;

    public TriggerEventDao2(NotifyDatabase_Impl notifyDatabase_Impl) {
        this.database = notifyDatabase_Impl;
        this.insertAdapter = new TriggerEventInsertAdapter(this, notifyDatabase_Impl);
        new TriggerEventDeleteAdapter(notifyDatabase_Impl);
        new TriggerEventUpdateAdapter(this, notifyDatabase_Impl);
        this.deleteAllStatement = new DeleteAllTriggerEventsStatement(notifyDatabase_Impl);
        this.updateTriggerTimeStatement = new UpdateTriggerTimeStatement(notifyDatabase_Impl);
        this.triggerEventStatement = new DeleteTriggerEventStatement(notifyDatabase_Impl);
    }

    public final Object updateLastTriggeredAt(int i, Instant instant, Continuation continuation) {
        // Suspending form. It hands the campaign id, the new time and the continuation to the
        // top-level helper.
        return TriggerEventDaoKt.updateLastTriggeredAt(this, i, instant, continuation);
    }

    public final Object updateLastTriggeredAt(int i, Instant instant, DeleteExpiredNotifications deleteExpiredNotifications) {
        // Transactional form. The update block runs through performTransaction on this DAO's
        // database, not as a bare statement.
        return CallbackDispatcher.performTransaction(this.database, new OptionActionCallback(this, i, 2, instant), deleteExpiredNotifications);
    }
}
