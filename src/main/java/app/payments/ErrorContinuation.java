/*
 * Holds the locals of a suspended call to the owner's c method on a Bugsnag client. Besides the
 * owner it keeps two more client references, an i0_2 request, a t0_2 result and an o_2 stage.
 * Resuming saves the incoming value in suspendResult and re-enters owner.c with itself.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.payments.i0_2;
import app.payments.o_2;
import app.payments.t0_2;

public final class ErrorContinuation extends ContinuationImpl {
    public com.bugsnag.android.i0_2 bugsnagClient;
    public i0_2 request;
    public com.bugsnag.android.i0_2 response;
    public t0_2 result;
    public int state;
    public Object suspendResult;
    public final com.bugsnag.android.i0_2 owner;
    public o_2 stage;

    public ErrorContinuation(com.bugsnag.android.i0_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
