/*
 * Holds resume state for BasketApiClient.addProductsBatch: each resume records the value it is
 * given, flags label and calls addProductsBatch again, passing this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class RepoStep9 extends c_2 {
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    public int label;
    public final BasketApiClient owner;

    public RepoStep9(BasketApiClient owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.addProductsBatch(null, null, false, this);
        // A suspended marker is handed straight back; any other value is wrapped in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
