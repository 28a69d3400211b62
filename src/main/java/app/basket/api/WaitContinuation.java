/*
 * Carries the progress of a suspended ProductApi.fetchOptionGroups call; invokeSuspend saves the
 * resume value, then re-enters that method with 0L and null, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class WaitContinuation extends ContinuationImpl {
    public final ProductApi owner;
    public int label;
    public Object result;
    public int resultState;
    public long value;

    public WaitContinuation(ProductApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.fetchOptionGroups(0L, null, this);
        // If fetchOptionGroups suspends again, the marker is handed straight back; a finished
        // value is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
