/*
 * Carries the progress of a suspended BasketApiClient.updateProducts call; invokeSuspend stores
 * the resume value and re-enters that method with null, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class SortContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public SortContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.updateProducts(null, null, false, this);
        // An identity check against the suspended marker: another suspension is returned as is,
        // and a finished value is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
