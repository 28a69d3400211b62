/*
 * Carries the progress of a suspended ApiService.deleteBillingAccount call; invokeSuspend saves
 * the resume value and re-enters that method with null and 0L, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class SubscribeContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int resultState;
    public Object result;

    public SubscribeContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits, so a resultState of 0 becomes -2147483648 and
        // stays so on later resumes.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.deleteBillingAccount(null, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
