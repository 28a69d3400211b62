/*
 * Carries the progress of a suspended ApiService.getUserDetails call, which invokeSuspend
 * re-enters with two nulls and this object after saving the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class FetchContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public FetchContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getUserDetails(null, null, this);
        // When getUserDetails suspends once more, the marker goes back unchanged; a finished value
        // is wrapped in Result instead.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
