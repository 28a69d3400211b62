/*
 * Captures a selection callback and a restaurant so that a click can later pass both to a screen
 * helper. On invoke(), kinds 0 and 1 go to FavoriteRestaurantsScreenKt, kinds 2 and 3 to
 * NearbyScreenKt, and any other kind to RestaurantItemKt.invokeFavoriteToggle.
 */
package com.mobile.potbelly.compose.order.location;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemKt;

import dw.a_2;

import kotlin.jvm.functions.Function1;

public final class RestaurantActionThunk implements a_2 {
    // Selects which callback body this instance runs.
    public final int kind;
    public final Function1 onSelect;
    public final RestaurantUIModel restaurant;

    /**
     * Only stores the pair; no helper is called until invoke().
     */
    public RestaurantActionThunk(Function1 onSelect, RestaurantUIModel restaurant, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.restaurant = restaurant;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FavoriteRestaurantsScreenKt.invokeSelectShopClick(this.onSelect, this.restaurant);
            case 1:
                return FavoriteRestaurantsScreenKt.invokeDetailsClick(this.onSelect, this.restaurant);
            case 2:
                return NearbyScreenKt.invokeRestaurantCallback(this.onSelect, this.restaurant);
            case 3:
                return NearbyScreenKt.invokeFavoriteCallback(this.onSelect, this.restaurant);
            // Catches kind 4 and every kind outside 0 through 3.
            default:
                return RestaurantItemKt.invokeFavoriteToggle(this.onSelect, this.restaurant);
        }
    }
}
