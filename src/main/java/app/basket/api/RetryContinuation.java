/*
 * Carries the progress of a suspended ApiService.forgotPassword call, which invokeSuspend
 * re-enters with null and this object after saving the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class RetryContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public RetryContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.forgotPassword(null, this);
        // Only the exact suspended marker is passed back unchanged; every other outcome counts as
        // finished and is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
