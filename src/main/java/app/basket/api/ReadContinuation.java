/*
 * Carries the progress of a suspended BasketApiClient.createBasket call; invokeSuspend stores the
 * resume value and re-enters that method with false and null, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ReadContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public ReadContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so a resultState of 3 becomes -2147483645
        // before createBasket runs again.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.createBasket(false, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
