/*
 * Carries the progress of a suspended ApiService.getSavedProducts call, which invokeSuspend
 * re-enters with null and this object after storing the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class StopContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public StopContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getSavedProducts(null, this);
        // When getSavedProducts suspends once more, the marker goes back unchanged; a finished
        // value is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
