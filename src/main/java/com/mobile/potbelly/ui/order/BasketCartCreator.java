/*
 * Packages the arguments of a basket view model call so it can be started later through a_2's
 * no-argument invoke(). The two constructors fill the same fields with different types. The first
 * stores a String request and a RestaurantId callback and fixes classId at 2 for the basket
 * transfer call. The second stores a Cart2 and an a_2 callback for the set-time-wanted launch and
 * its retry. invoke() casts the shared Object fields back according to classId.
 */
package com.mobile.potbelly.ui.order;

import dw.a_2;

import java.time.LocalDateTime;

import address.DeliveryAddress;
import app.billing.OrderTimePreference;

import delivery.Cart2;
import app.checkout2.DeliveryMode;

import vendor.RestaurantId;

public final class BasketCartCreator implements a_2 {
    // Selects which action invoke() runs; also decides what request and callback hold.
    public final int classId;
    /**
     * Holds a RestaurantId when classId is 2 and an a_2 for ids 0 and 1.
     */
    public final Object callback;
    public final DeliveryMode mode;
    public final boolean flag;
    public final Object request;
    public final OrderTimePreference source;
    public final DeliveryAddress options;
    public final LocalDateTime time;
    public final BaseBasketViewModel viewModel;

    /**
     * classId is always 2 here, so request holds the String and callback the RestaurantId, which
     * is what case 2 reads.
     */
    public BasketCartCreator(BaseBasketViewModel baseBasketViewModel, String request, RestaurantId restaurantId, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, DeliveryAddress deliveryAddress, boolean flag, LocalDateTime localDateTime) {
        this.classId = 2;
        this.viewModel = baseBasketViewModel;
        this.request = request;
        this.callback = restaurantId;
        this.mode = deliveryMode;
        this.source = orderTimePreference;
        this.options = deliveryAddress;
        this.flag = flag;
        this.time = localDateTime;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel.launchSetTimeWanted(this.viewModel, (Cart2) this.request, this.mode, this.source, this.options, this.flag, this.time, (a_2) this.callback);
            case 1:
                return BaseBasketViewModel.launchSetTimeWantedRetry(this.viewModel, (Cart2) this.request, this.mode, this.source, this.options, this.flag, this.time, (a_2) this.callback);
            default:
                return BaseBasketViewModel.launchTransferBasketApiCall(this.viewModel, (String) this.request, (RestaurantId) this.callback, this.mode, this.source, this.options, this.flag, this.time);
        }
    }

    /**
     * classId comes from the caller. invoke() reads request as Cart2 and callback as a_2 only for
     * ids 0 and 1; any other id reads them as String and RestaurantId instead.
     */
    public BasketCartCreator(BaseBasketViewModel baseBasketViewModel, Cart2 cart, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, DeliveryAddress deliveryAddress, boolean flag, LocalDateTime localDateTime, a_2 callback, int classId) {
        this.classId = classId;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.mode = deliveryMode;
        this.source = orderTimePreference;
        this.options = deliveryAddress;
        this.flag = flag;
        this.time = localDateTime;
        this.callback = callback;
    }
}
