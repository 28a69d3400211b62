/*
 * Carries the progress of a suspended BasketApiClient.mergeBasket call; invokeSuspend stores the
 * resume value and re-enters that method with null, false and null, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class WriteContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public WriteContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE is only the sign bit, so the OR keeps the low bits: a resultState of 3 becomes
        // -2147483645, and a second OR leaves it.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.mergeBasket(null, false, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
