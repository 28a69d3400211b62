/*
 * Carries the progress of a suspended ApiService.getStoredValueBalance call; invokeSuspend stores
 * the resume value and re-enters that method with null and 0L, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class ResumeContinuation extends ContinuationImpl {
    public final ApiService owner;
    public int label;
    public Object result;
    public int resultState;
    public long value;

    public ResumeContinuation(ApiService owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits, so a resultState of 2 becomes -2147483646,
        // and a second OR leaves it unchanged.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.getStoredValueBalance(null, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
