/*
 * Carries the progress of a suspended BasketApiClient.updateLoyaltyRewardsByRef call;
 * invokeSuspend stores the resume value and re-enters that method with null, null and false, plus
 * this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class LoadContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public LoadContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits, so a resultState of 3 becomes -2147483645
        // before the owner method runs again.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.updateLoyaltyRewardsByRef(null, null, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
