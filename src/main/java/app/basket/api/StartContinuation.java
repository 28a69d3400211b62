/*
 * Carries the progress of a suspended ApiService.signIn call; invokeSuspend saves the resume
 * value, then re-enters that method with null and this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class StartContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public StartContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE is only the sign bit, so the OR sets it while keeping the low bits: a
        // resultState of 3 becomes -2147483645.
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.signIn(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
