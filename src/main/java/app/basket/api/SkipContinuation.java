/*
 * Carries the progress of a suspended BasketApiClient.getDeliveryAddress call, which invokeSuspend
 * re-enters with null and this object after saving the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class SkipContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;

    public SkipContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the rest is kept, so a resultState of 2 becomes -2147483646;
        // repeating it changes nothing.
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getDeliveryAddress(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
