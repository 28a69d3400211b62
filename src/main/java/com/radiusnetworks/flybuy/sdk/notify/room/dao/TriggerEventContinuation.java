/*
 * Resumption frame for processTriggerEvent: invokeSuspend saves the resumed value, sets the top
 * bit of label, and calls processTriggerEvent with this frame and null or zero for its other
 * parameters.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao;

import kotlin.coroutines.Continuation;

/**
 * Continuation for TriggerEventDaoKt.processTriggerEvent. It keeps the dao and intermediate state
 * across suspension.
 */
public final class TriggerEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TriggerEventDao dao;
    public Object first;
    public int firstLabel;
    public Object result;
    public int label;

    public TriggerEventContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the frame as already started before it is passed back in.
        this.label |= Integer.MIN_VALUE;
        return TriggerEventDaoKt.processTriggerEvent(null, 0, null, this);
    }
}
