/*
 * Passes the Cart2 given to invoke() to one of three addRecentToCart helpers, along with the view
 * model and the two Strings captured at construction. Id 0 uses the
 * BaseBasketViewModel$createCartFromOrder$1 helper and id 1 the
 * BaseBasketViewModel$removeTipFromPreviousOrder$1 helper. Id 2, and any other id, uses the
 * BaseBasketViewModel$removeTipFromPreviousOrder$1$2$1 helper.
 */
package com.mobile.potbelly.ui.order;

import kotlin.jvm.functions.Function1;

import delivery.Cart2;

public final class BasketOrderCartHandler implements Function1 {
    // Selects which callback invoke() runs.
    public final int classId;
    public final String name;
    public final String value;
    public final BaseBasketViewModel viewModel;

    public BasketOrderCartHandler(BaseBasketViewModel baseBasketViewModel, String name, String value, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
        this.name = name;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$createCartFromOrder$1.addRecentToCart(this.viewModel, this.name, this.value, (Cart2) obj);
            case 1:
                return BaseBasketViewModel$removeTipFromPreviousOrder$1.addRecentToCart(this.viewModel, this.name, this.value, (Cart2) obj);
            default:
                return BaseBasketViewModel$removeTipFromPreviousOrder$1$2$1.addRecentToCart(this.viewModel, this.name, this.value, (Cart2) obj);
        }
    }
}
