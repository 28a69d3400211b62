/*
 * Carries the progress of a suspended BasketApiClient.getLoyaltyRewards call; invokeSuspend stores
 * the resume value and re-enters that method with null, 0L and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ProcessContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;
    public long value;

    public ProcessContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only the sign bit, so OR-ing it keeps the low bits: a resultState
        // of 0 turns into -2147483648.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getLoyaltyRewards(null, 0L, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
