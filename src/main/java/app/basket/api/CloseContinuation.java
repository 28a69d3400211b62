/*
 * Carries the progress of a suspended ApiService.getPerksSaleConfig call; invokeSuspend saves the
 * resume value and re-enters that method with null, null and zero, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class CloseContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;
    public int count;

    public CloseContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits, so a resultState of 1 becomes -2147483647,
        // and a second resume leaves it unchanged.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getPerksSaleConfig(null, null, 0, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
