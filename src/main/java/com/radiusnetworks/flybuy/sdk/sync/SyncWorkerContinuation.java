/*
 * Holds the step label and resume value of a suspended SyncWorker.doWork call, and on resume calls
 * doWork again on the same worker.
 */
package com.radiusnetworks.flybuy.sdk.sync;

import coroutines.Continuation2;
import kotlin.coroutines.Continuation;

public final class SyncWorkerContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SyncWorker worker;
    public SyncWorkerContinuation(final SyncWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit over the step, so step 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
