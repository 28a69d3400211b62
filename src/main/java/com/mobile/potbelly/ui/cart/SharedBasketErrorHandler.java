/*
 * Forwards a Throwable from a failed favourite-restaurants lookup to SharedBasketViewModel, kind 0
 * choosing the fetch failure handler and any other kind the get failure handler.
 */
package com.mobile.potbelly.ui.cart;

import kotlin.jvm.functions.Function1;

public final class SharedBasketErrorHandler implements Function1 {
    public final SharedBasketViewModel viewModel;
    public final int kind;
    
    public SharedBasketErrorHandler(SharedBasketViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return SharedBasketViewModel$fetchFavoriteRestaurants$1$1.onFetchFavoriteRestaurantsFailure(viewModel, (Throwable) p);
            default: return SharedBasketViewModel$getFavoriteRestaurants$1.onGetFavoriteRestaurantsFailure(viewModel, (Throwable) p);
        }
    }
}
