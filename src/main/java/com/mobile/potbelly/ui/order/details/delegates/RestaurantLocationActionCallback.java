/*
 * Carries a restaurant model to the delegate's success handler for either creating or removing a
 * favorite location. The delegate and restaurant are fixed when built and read only by invoke.
 */
package com.mobile.potbelly.ui.order.details.delegates;

import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;

import callbacks.Producer;

public final class RestaurantLocationActionCallback implements Producer {
    public final int caseIndex;
    public final RestaurantLocationDelegateImpl delegate;
    public final RestaurantUIModel restaurant;

    public RestaurantLocationActionCallback(RestaurantLocationDelegateImpl restaurantLocationDelegateImpl, RestaurantUIModel restaurantUIModel, int i) {
        this.caseIndex = i;
        this.delegate = restaurantLocationDelegateImpl;
        this.restaurant = restaurantUIModel;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        // Index 0 selects the create path; any other value selects removal.
        switch (this.caseIndex) {
            case 0:
                return RestaurantLocationDelegateImpl$createFavoriteLocation$1$1.onSuccess(this.delegate, this.restaurant);
            default:
                return RestaurantLocationDelegateImpl$removeFavoriteLocation$1$1.onSuccess(this.delegate, this.restaurant);
        }
    }
}
