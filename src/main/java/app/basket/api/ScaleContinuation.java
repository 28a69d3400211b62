/*
 * Carries the progress of a suspended ApiService.getRewardsNear call; invokeSuspend saves the
 * resume value and re-enters that method with null, three 0f values and 0, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ScaleContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;
    public int index;
    public float dx;
    public float dy;
    public float dz;

    public ScaleContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getRewardsNear(null, 0f, 0f, 0f, 0, this);
        // If getRewardsNear suspends again, its marker goes straight back; a finished value is
        // wrapped in Result before returning.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
