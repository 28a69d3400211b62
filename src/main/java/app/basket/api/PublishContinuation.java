/*
 * Carries the progress of a suspended ApiService.setFaveLocationDefault call; invokeSuspend saves
 * the resume value, then calls that method again with null, 0L and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class PublishContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;
    public long value;

    public PublishContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.setFaveLocationDefault(null, 0L, false, this);
        // An identity check against the suspended marker: another suspension is returned as is,
        // and a finished value is wrapped in Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
