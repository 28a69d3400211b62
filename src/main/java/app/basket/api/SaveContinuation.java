/*
 * Carries the progress of a suspended BasketApiClient.putTip call; invokeSuspend stores the resume
 * value, then calls that method again with null, null and false, plus this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.ContinuationImpl;

// Continuation holding the state of a suspended call
public final class SaveContinuation extends ContinuationImpl {
    public final BasketApiClient owner;
    public int label;
    public Object result;
    public int resultState;
    public boolean flag;

    public SaveContinuation(BasketApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with MIN_VALUE sets just the sign bit: a resultState of 0 becomes -2147483648,
        // while a resultState of 3 becomes -2147483645.
        this.resultState |= Integer.MIN_VALUE;
        Object outcome = owner.putTip(null, null, false, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
