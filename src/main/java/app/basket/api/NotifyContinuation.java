/*
 * Carries the progress of a suspended BasketApiClient.validateReward call; invokeSuspend stores
 * the resume value and re-enters that method with two nulls and two falses, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class NotifyContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;
    public boolean enabled;

    public NotifyContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE is the sign bit alone, so the OR sets it and leaves the low bits: a
        // resultState of 1 becomes -2147483647.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.validateReward(null, null, false, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
