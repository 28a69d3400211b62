/*
 * Carries the progress of a suspended ApiService.updateProfile call; invokeSuspend saves the
 * resume value, then re-enters that method with null and this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class LaunchContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;

    public LaunchContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.updateProfile(null, this);
        // A fresh suspension of updateProfile is handed straight back, while a completed value
        // goes out wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
