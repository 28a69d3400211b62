/*
 * Holds resume state for RestaurantApiClient.getRestaurantById, which takes a long and a flag:
 * each resume stores the incoming value, marks label and calls getRestaurantById again with this
 * object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class SessionStep1 extends c_2 {
    public long savedLong;
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    /**
     * With the top bit set, a label of 2 reads as -2147483646; repeating the OR keeps it so.
     */
    public int label;
    public final RestaurantApiClient owner;

    public SessionStep1(RestaurantApiClient owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.getRestaurantById(0L, false, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
