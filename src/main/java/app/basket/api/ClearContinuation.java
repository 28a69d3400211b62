/*
 * Carries the progress of a suspended ProductApi.fetchMenuItemLabel call; invokeSuspend saves the
 * resume value and calls that method again with this object as its only argument.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ClearContinuation extends ContinuationImpl {
    public final ProductApi owner;
    public int label;
    public Object result;
    public int resultState;

    public ClearContinuation(ProductApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resultState |= Integer.MIN_VALUE;
        Object outcome = owner.fetchMenuItemLabel(this);
        // A repeated suspension hands the marker back unchanged; any other outcome is finished and
        // goes back wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
