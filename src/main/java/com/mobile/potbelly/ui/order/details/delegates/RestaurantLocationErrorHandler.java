/*
 * Passes a Throwable to one of three error handlers of the restaurant location delegate. No
 * delegate is held, so each handler gets only the error.
 */
package com.mobile.potbelly.ui.order.details.delegates;

import kotlin.jvm.functions.Function1;

public final class RestaurantLocationErrorHandler implements Function1 {
    public final int caseIndex;

    public RestaurantLocationErrorHandler(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        // The cast happens before the switch, so a non-Throwable argument fails for every index.
        // Index 0 covers creating a favorite, 1 the current-location search and the rest removal.
        Throwable error = (Throwable) obj;
        switch (index) {
            case 0:
                return RestaurantLocationDelegateImpl$createFavoriteLocation$1$1.onError(error);
            case 1:
                return RestaurantLocationDelegateImpl$getRestaurantsByCurrentLocation$1$1$1.onError(error);
            default:
                return RestaurantLocationDelegateImpl$removeFavoriteLocation$1$1.onError(error);
        }
    }
}
