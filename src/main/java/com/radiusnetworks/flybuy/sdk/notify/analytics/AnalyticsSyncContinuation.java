/*
 * Holds the resume state of AnalyticsSyncWorker.doWork: the last result and label bits.
 */
package com.radiusnetworks.flybuy.sdk.notify.analytics;

import kotlin.coroutines.Continuation;

public final class AnalyticsSyncContinuation extends uv.c_2 {
    public Object result;
    public int labelBits;
    public final AnalyticsSyncWorker worker;


    public AnalyticsSyncContinuation(AnalyticsSyncWorker analyticsSyncWorker, Continuation continuation) {
        super(continuation);
        this.worker = analyticsSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
