/*
 * Holds the suspended state of NotifyManager.getRemoteData: the saved manager, remote result,
 * config, force-refresh flag, last result and label bits.
 */
package com.radiusnetworks.flybuy.sdk.notify;

import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig;

import kotlin.coroutines.Continuation;

public final class RemoteDataContinuation extends uv.c_2 {
    public NotifyManager savedManager;
    public qz.a_2 remoteResult;
    public NotifyConfig config;
    public boolean forceRefresh;
    public Object result;
    public int labelBits;
    public final NotifyManager manager;


    public RemoteDataContinuation(NotifyManager b, Continuation continuation) {
        super(continuation);
        this.manager = b;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.manager.getRemoteData(false, null, this);
    }
}
