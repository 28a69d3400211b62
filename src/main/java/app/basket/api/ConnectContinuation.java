/*
 * Carries the progress of a suspended ProductApi.fetchModifiers call; invokeSuspend stores the
 * resume value, then re-enters that method with 0L, null, null and this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ConnectContinuation extends ContinuationImpl {
    public final ProductApi owner;
    public int label;
    public Object result;
    public int resultState;
    public long value;

    public ConnectContinuation(ProductApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE has only the sign bit set, so the OR sets that bit and no other: a resultState
        // of 0 becomes -2147483648.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.fetchModifiers(0L, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
