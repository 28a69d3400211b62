/*
 * Carries the progress of a suspended ProductApi.fetchProductOptions call; invokeSuspend saves the
 * resume value, then re-enters that method with 0L and null, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class PauseContinuation extends ContinuationImpl {
    public final ProductApi owner;
    public int label;
    public Object result;
    public int resultState;
    public long value;

    public PauseContinuation(ProductApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.fetchProductOptions(0L, null, this);
        // A renewed suspension passes the marker straight up, while any completed value goes back
        // wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
