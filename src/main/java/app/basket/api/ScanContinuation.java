/*
 * Carries the progress of a suspended BasketApiClient.getDispatchAddress call, which invokeSuspend
 * re-enters with null and this object after storing the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ScanContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;

    public ScanContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE has the sign bit alone, so the OR keeps the low bits: a resultState of 1 turns
        // into -2147483647.
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getDispatchAddress(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
