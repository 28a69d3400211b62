/*
 * Holds the suspended state of NotifyManager.syncDatabase: the saved manager, config, last result
 * and label bits.
 */
package com.radiusnetworks.flybuy.sdk.notify;

import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig;

import kotlin.coroutines.Continuation;

public final class SyncDatabaseContinuation extends uv.c_2 {
    public NotifyManager savedManager;
    public NotifyConfig config;
    public Object result;
    public int labelBits;


    public final NotifyManager manager;

    public SyncDatabaseContinuation(NotifyManager b, Continuation continuation) {
        super(continuation);
        this.manager = b;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.manager.syncDatabase(false, null, this);
    }
}
