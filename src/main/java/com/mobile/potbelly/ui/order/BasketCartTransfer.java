/*
 * Holds the inputs of one deferred basket operation and runs it when a_2's invoke() is called. The
 * first constructor fixes classId at 2 and stores a Cart2 and two Strings for removing the tip
 * from a previous order. The second takes classId and stores a RestaurantId, an
 * OrderTimePreference and a LocalDateTime, for the cart creation retry (0) or the basket transfer
 * (1). invoke() casts the Object fields back according to classId.
 */
package com.mobile.potbelly.ui.order;

import dw.a_2;

import java.time.LocalDateTime;

import address.DeliveryAddress;
import app.billing.OrderTimePreference;

import delivery.Cart2;
import app.checkout2.DeliveryMode;

import vendor.RestaurantId;

public final class BasketCartTransfer implements a_2 {
    // Selects which action invoke() runs; also decides what request, source and time hold.
    public final int classId;
    public final boolean flag;
    public final DeliveryMode mode;
    public final DeliveryAddress options;
    public final Object request;
    public final Object source;
    public final Object time;
    public final BaseBasketViewModel viewModel;

    public BasketCartTransfer(BaseBasketViewModel baseBasketViewModel, Cart2 cart, boolean flag, DeliveryAddress deliveryAddress, DeliveryMode deliveryMode, String source, String time) {
        this.classId = 2;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.flag = flag;
        this.options = deliveryAddress;
        this.mode = deliveryMode;
        this.source = source;
        this.time = time;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$createCart$1.retryCreateCart(this.viewModel, (RestaurantId) this.request, this.mode, (OrderTimePreference) this.source, this.options, this.flag, (LocalDateTime) this.time);
            case 1:
                return BaseBasketViewModel$transferBasket$1.transferBasketAction(this.viewModel, (RestaurantId) this.request, this.mode, (OrderTimePreference) this.source, this.options, this.flag, (LocalDateTime) this.time);
            default:
                // Default covers id 2 and any id above 2, and reads source and time as Strings.
                // The argument order here puts flag before options and mode, unlike cases 0 and 1.
                return BaseBasketViewModel$removeTipFromPreviousOrder$1.removeTipFromPreviousOrder(this.viewModel, (Cart2) this.request, this.flag, this.options, this.mode, (String) this.source, (String) this.time);
        }
    }

    /**
     * Pairs with ids 0 and 1, whose casts in invoke() read request as RestaurantId, source as
     * OrderTimePreference and time as LocalDateTime.
     */
    public BasketCartTransfer(BaseBasketViewModel baseBasketViewModel, RestaurantId restaurantId, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, DeliveryAddress deliveryAddress, boolean flag, LocalDateTime localDateTime, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
        this.request = restaurantId;
        this.mode = deliveryMode;
        this.source = orderTimePreference;
        this.options = deliveryAddress;
        this.flag = flag;
        this.time = localDateTime;
    }
}
