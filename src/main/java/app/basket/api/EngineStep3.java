/*
 * Holds resume state for ApiService.getContactDetails: invokeSuspend keeps the value it receives,
 * sets label's top bit, then calls getContactDetails again with this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class EngineStep3 extends c_2 {
    public int savedInt;
    public Object result;
    public int label;
    public final ApiService owner;

    public EngineStep3(ApiService owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.getContactDetails(null, this);
        // A suspended marker is passed straight back to the caller; otherwise the value is wrapped
        // in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
