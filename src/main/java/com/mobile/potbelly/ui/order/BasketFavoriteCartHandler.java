/*
 * Completes a basket step using the Function1 argument plus two values captured at construction,
 * whose types depend on classId. For id 0, first is a RestaurantId, second is a String and the
 * argument is a Cart2 that the favorite is added to. For any other id, first is a Cart2, second is
 * a Function1 and the argument is a Throwable.
 */
package com.mobile.potbelly.ui.order;

import kotlin.jvm.functions.Function1;

import delivery.Cart2;

import vendor.RestaurantId;

public final class BasketFavoriteCartHandler implements Function1 {
    // Selects which callback invoke() runs; also decides what first and second hold.
    public final int classId;
    public final Object first;
    public final Object second;
    public final BaseBasketViewModel viewModel;

    public BasketFavoriteCartHandler(BaseBasketViewModel baseBasketViewModel, Object first, Object second, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$createCartFromFavorite$1.addFavoriteToCart(this.viewModel, (RestaurantId) this.first, (String) this.second, (Cart2) obj);
            default:
                return BaseBasketViewModel$setDeliveryModeFromRecreate$1.reorderUnlessOffline(this.viewModel, (Cart2) this.first, (Function1) this.second, (Throwable) obj);
        }
    }
}
