/*
 * Holds resume state for BasketApiClient.getFavoriteBasketProducts: invokeSuspend keeps the value
 * it is given, flags label and calls getFavoriteBasketProducts again with this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class RepoStep2 extends c_2 {
    public int savedInt;
    public Object result;
    public int label;
    public final BasketApiClient owner;

    public RepoStep2(BasketApiClient owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.getFavoriteBasketProducts(null, null, null, this);
        // A suspended marker is handed back untouched; any other value is wrapped in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
