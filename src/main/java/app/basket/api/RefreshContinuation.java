/*
 * Carries the progress of a suspended OrderingApi.manualFireByRef call; invokeSuspend saves the
 * resume value, then re-enters that method with null, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class RefreshContinuation extends ContinuationImpl {
    public final OrderingApi owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public RefreshContinuation(OrderingApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.manualFireByRef(null, null, false, this);
        // When manualFireByRef suspends again, the marker is handed back unchanged; any other
        // outcome goes out wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
