/*
 * Carries the progress of a suspended ApiService.getRecentOrders call; invokeSuspend stores the
 * resume value and re-enters that method with null and this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class DecodeContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public DecodeContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and keeps the rest, so a resultState of 3 becomes -2147483645
        // before getRecentOrders runs again.
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getRecentOrders(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
