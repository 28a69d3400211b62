/*
 * Defers one of four basket view model calls behind a_2's no-argument invoke(). Each constructor
 * hard-codes its own classId (0, 2, 1 and 3 in declaration order) and stores differently typed
 * values in the shared Object fields mode, options, request and source. invoke() casts them back
 * per case. Because each constructor sets its own id, the casts in each case match what the
 * constructor that chose that id stored.
 */
package com.mobile.potbelly.ui.order;

import dw.a_2;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import address.DeliveryAddress;
import app.billing.OrderTimePreference;

import delivery.Cart2;
import app.checkout2.DeliveryMode;

import vendor.RestaurantId;

public final class BasketCreateCartAction implements a_2 {
    // Selects which action invoke() runs; also decides what the Object fields hold.
    public final int classId;
    public final boolean flag;
    public final Object mode;
    public final Object options;
    public final Object request;
    public final Object source;
    public final BaseBasketViewModel viewModel;

    /**
     * classId 0: request and source are Strings, options is a DeliveryAddress and mode is a
     * DeliveryMode, for retrying cart creation from an order.
     */
    public BasketCreateCartAction(BaseBasketViewModel baseBasketViewModel, String request, boolean flag, String source, DeliveryAddress deliveryAddress, DeliveryMode deliveryMode) {
        this.classId = 0;
        this.viewModel = baseBasketViewModel;
        this.request = request;
        this.flag = flag;
        this.source = source;
        this.options = deliveryAddress;
        this.mode = deliveryMode;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$createCartFromOrder$1.retryCreateCartFromOrder(this.viewModel, (String) this.request, this.flag, (String) this.source, (DeliveryAddress) this.options, (DeliveryMode) this.mode);
            case 1:
                // In case 1, source holds the Function1 callback, not an order time preference.
                return BaseBasketViewModel.launchAddCateringFromRecreate(this.viewModel, (Cart2) this.request, this.flag, (DeliveryAddress) this.options, (DeliveryMode) this.mode, (Function1) this.source);
            case 2:
                return BaseBasketViewModel.launchUpdateHandoffInformation(this.viewModel, (Cart2) this.request, (DeliveryMode) this.mode, (OrderTimePreference) this.source, this.flag, (LocalDateTime) this.options);
            default:
                return BaseBasketViewModel.launchSetCustomField(this.viewModel, (Cart2) this.request, (RestaurantId) this.source, (OrderTimePreference) this.options, (LocalDateTime) this.mode, this.flag);
        }
    }

    /**
     * classId 2: the LocalDateTime goes into options and the OrderTimePreference into source,
     * which are the types case 2 casts them to.
     */
    public BasketCreateCartAction(BaseBasketViewModel baseBasketViewModel, Cart2 cart, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, boolean flag, LocalDateTime localDateTime) {
        this.classId = 2;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.mode = deliveryMode;
        this.source = orderTimePreference;
        this.flag = flag;
        this.options = localDateTime;
    }

    /**
     * classId 1: stores the Function1 in source, next to the address and mode, for adding catering
     * after a recreate.
     */
    public BasketCreateCartAction(BaseBasketViewModel baseBasketViewModel, Cart2 cart, boolean flag, DeliveryAddress deliveryAddress, DeliveryMode deliveryMode, Function1 function1) {
        this.classId = 1;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.flag = flag;
        this.options = deliveryAddress;
        this.mode = deliveryMode;
        this.source = function1;
    }

    /**
     * classId 3: the RestaurantId goes into source, the OrderTimePreference into options and the
     * LocalDateTime into mode, so here the field names do not describe what the fields hold.
     */
    public BasketCreateCartAction(BaseBasketViewModel baseBasketViewModel, Cart2 cart, RestaurantId restaurantId, OrderTimePreference orderTimePreference, LocalDateTime localDateTime, boolean flag) {
        this.classId = 3;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.source = restaurantId;
        this.options = orderTimePreference;
        this.mode = localDateTime;
        this.flag = flag;
    }
}
