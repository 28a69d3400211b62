/*
 * Holds the suspended state of NotificationCleanup.Companion.deleteUnsynced: the receiver, the
 * notifications array, the last resumed value and the resume label. When resumed, it calls back
 * into that function.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationInsertContinuation extends ContinuationImpl {
    /**
     * Receiver and arguments saved before suspension, so the resumed call can carry on without
     * them being passed again.
     */
    public NotificationWriter dao;
    public Notification[] notifications;
    /**
     * Value the awaited call resumed with, which deleteUnsynced reads on re-entry.
     */
    public Object result;
    public int label;

    public NotificationInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so the suspend function picks up its saved state
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the working data lives in this continuation; the
        // return value is either a result or the suspended marker.
        return NotificationCleanup.Companion.deleteUnsynced(null, null, this);
    }
}
