/*
 * Carries the progress of a suspended BasketApiClient.getBillingBalance call; invokeSuspend stores
 * the resume value and re-enters that method with null, 0L, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class TransformContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;
    public long value;

    public TransformContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit alone, so OR-ing keeps the low bits: a resultState of
        // 1 becomes -2147483647.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getBillingBalance(null, 0L, null, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
