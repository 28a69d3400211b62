/*
 * Carries the progress of a suspended BasketApiClient.updateDonations call; invokeSuspend saves
 * the resume value, then calls that method again with null, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class MergeContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public MergeContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.updateDonations(null, null, false, this);
        // Only the exact suspended marker is passed back as is; every other outcome is treated as
        // finished and wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
