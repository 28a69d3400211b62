/*
 * Holds the step label and resume value of a suspended AnalyticsSyncWorker.syncAnalytics call,
 * re-entering that static method with its worker when resumed.
 */
package com.radiusnetworks.flybuy.sdk.sync;

import coroutines.Continuation2;

public final class AnalyticsSyncContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final AnalyticsSyncWorker worker;
    public AnalyticsSyncContinuation(final AnalyticsSyncWorker worker, Continuation2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return AnalyticsSyncWorker.syncAnalytics(this.worker, null, this);
    }
}
