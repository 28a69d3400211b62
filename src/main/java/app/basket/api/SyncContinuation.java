/*
 * Carries the progress of a suspended RewardsApi.executeSale call, which invokeSuspend re-enters
 * with null and this object after storing the resume value.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class SyncContinuation extends ContinuationImpl {
    public final RewardsApi owner;
    public int label;
    public Object result;
    public int resultState;

    public SyncContinuation(RewardsApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.executeSale(null, this);
        // A fresh suspension of executeSale is returned as is; any other outcome is wrapped in
        // Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
