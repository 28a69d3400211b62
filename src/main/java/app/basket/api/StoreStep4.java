/*
 * Holds resume state for OrderingApi.getOrderByRef: each resume keeps its value in result, marks
 * label and calls getOrderByRef again with this object last.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class StoreStep4 extends c_2 {
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    public int label;
    public final OrderingApi owner;

    public StoreStep4(OrderingApi owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.getOrderByRef(null, false, this);
        // The suspended marker passes back unchanged; any other value is wrapped in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
