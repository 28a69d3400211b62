/*
 * Carries the progress of a suspended ApiService.createUserFromOrder call, which invokeSuspend
 * re-enters with null arguments and this object after storing the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ApplyContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public ApplyContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // MIN_VALUE is only the sign bit, so the OR sets it and keeps the low bits: a resultState
        // of 2 becomes -2147483646.
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.createUserFromOrder(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
