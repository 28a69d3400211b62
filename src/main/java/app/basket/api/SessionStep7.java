/*
 * Holds resume state for RestaurantApiClient.getRestaurantsNearby, which takes two floats, an int
 * and two objects: each resume records its value, marks label and calls getRestaurantsNearby again
 * with this object.
 */
package app.basket.api;

import nv.Result;
import tv.CoroutineSingletons;
import uv.c_2;

public final class SessionStep7 extends c_2 {
    public float savedLatitude;
    public float savedLongitude;
    public int savedRadius;
    public int savedInt;
    public Object result;
    public int label;
    public final RestaurantApiClient owner;

    public SessionStep7(RestaurantApiClient owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.getRestaurantsNearby(0.0F, 0.0F, 0, null, null, this);
        // A suspended marker is returned unchanged, so the caller keeps waiting; other values are
        // wrapped in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
