/*
 * Carries the progress of a suspended BasketApiClient.validateCart call; invokeSuspend saves the
 * resume value, then calls that method again with null, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class FilterContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public FilterContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits stay, so a resultState of 2 becomes -2147483646;
        // setting it twice changes nothing.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.validateCart(null, null, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
