/*
 * Resumes a suspended SuspendOwner.process call: invokeSuspend saves the delivered result, flags
 * state, and calls process on target again with null and this continuation. target is fixed at
 * construction; owner is a mutable slot this class never writes.
 */
package app.flow.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public SuspendOwner owner;
    public Object result;
    public int state;
    public final SuspendOwner target;

    public SuspendContinuation(SuspendOwner target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.target.process(null, this);
    }
}
