/*
 * Deletes each event in a list from the notify database by its guid, as a two-argument coroutine
 * body. invokeSuspend takes the NotifyDatabase from Companion.getInstance for the owner's context.
 * For each event it acquires the DAO's shared delete statement, runs it in its own transaction and
 * releases it. create and invoke each build a fresh instance with the same owner and list.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events;

import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

import java.util.List;

import jw.k_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nv.a0_2;

public final class DeleteEventsCoroutine extends uv.i_2 implements Function2 {
    public final EventRemoteSource owner;
    public final List<Event> events;

    public DeleteEventsCoroutine(EventRemoteSource eventRemoteSource, List<Event> list, Continuation continuation) {
        super(2, continuation);
        this.owner = eventRemoteSource;
        this.events = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteEventsCoroutine(this.owner, this.events, continuation);
    }

    @Override
    public final Object invoke(Object create, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) create;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance with this owner and list, then runs it straight away with the
        // given continuation.
        return new DeleteEventsCoroutine(this.owner, this.events, continuation).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tv.a_2 suspended = tv.a_2.COROUTINE_SUSPENDED;
        k_2.h0(obj);
        NotifyDatabase databaseBuilder = NotifyDatabase.Companion.getInstance(owner.context);
        List<Event> list = this.events;
        NotificationDao eventDao = databaseBuilder.eventDao();
        // Each event commits on its own. If the third of five deletes throws, the first two stay
        // deleted, the last two are never tried, and the exception leaves invokeSuspend.
        for (Event event : list) {
            String guid = event.guid;
            // Assumes that the DAO from eventDao() is an EventDaoImpl; any other implementation
            // fails this cast.
            EventDaoImpl daoImpl = (EventDaoImpl) eventDao;
            daoImpl.db.assertNotSuspendingTransaction();
            q7.f_2 statement = daoImpl.deleteByGuidStatement.acquire();
            statement.g0(1, guid);
            try {
                daoImpl.db.beginTransaction();
                try {
                    statement.r();
                    daoImpl.db.setTransactionSuccessful();
                } finally {
                    // endTransaction runs even if the statement throws, and Room then rolls back
                    // because setTransactionSuccessful was not reached.
                    daoImpl.db.endTransaction();
                }
            } finally {
                // The outer finally hands the statement back even when beginTransaction itself
                // throws.
                daoImpl.deleteByGuidStatement.release(statement);
            }
        }
        return a0_2.a;
    }
}
