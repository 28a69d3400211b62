/*
 * Turns a Boolean argument into a call that also receives a stored Function2 and restaurant: kind
 * 0 goes to FavoriteRestaurantsScreenKt.invokeFavoriteClick, and every other kind goes to
 * NearbyScreenKt.invokeSelectionCallback.
 */
package com.mobile.potbelly.compose.order.location;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestaurantToggleFunction implements Function1 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final RestaurantUIModel restaurant;
    public final Function2 onChange;

    public RestaurantToggleFunction(Function2 function2, RestaurantUIModel restaurantUIModel, int kind) {
        this.kind = kind;
        this.onChange = function2;
        this.restaurant = restaurantUIModel;
    }

    @Override
    public final Object invoke(Object item) {
        int kind = this.kind;
        // Unboxed before the switch, so whatever the kind, a null argument throws
        // NullPointerException and a non-Boolean argument throws ClassCastException.
        boolean b = ((Boolean) item).booleanValue();
        switch (kind) {
            case 0:
                return FavoriteRestaurantsScreenKt.invokeFavoriteClick(this.onChange, this.restaurant, b);
            default:
                return NearbyScreenKt.invokeSelectionCallback(this.onChange, this.restaurant, b);
        }
    }
}
