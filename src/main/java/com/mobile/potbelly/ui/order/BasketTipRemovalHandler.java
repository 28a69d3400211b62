/*
 * Carries the context of a basket operation so that a failure Throwable given to invoke() can be
 * handled with it. The three constructors fix classId at 0, 1 and 2 in declaration order and fill
 * request, first and second with different types; invoke() casts them back per id. Every handler
 * gets the view model, mode, address, flag and the Throwable, with the remaining values placed
 * according to the id.
 */
package com.mobile.potbelly.ui.order;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;

import address.DeliveryAddress;
import app.billing.OrderTimePreference;

import delivery.Cart2;
import app.checkout2.DeliveryMode;

import vendor.RestaurantId;

public final class BasketTipRemovalHandler implements Function1 {
    // Selects which error handler invoke() runs; also decides what request, first and second hold.
    public final int classId;
    public final boolean flag;
    public final DeliveryMode mode;
    /**
     * Holds a Cart2 for ids 0 and 1 and a RestaurantId for id 2.
     */
    public final Object request;
    public final Object first;
    public final Object second;
    public final DeliveryAddress options;
    public final BaseBasketViewModel viewModel;

    /**
     * classId 0: request is a Cart2 and first and second are Strings, matching the tip removal
     * failure handler.
     */
    public BasketTipRemovalHandler(BaseBasketViewModel baseBasketViewModel, Cart2 cart, boolean flag, DeliveryAddress deliveryAddress, DeliveryMode deliveryMode, String first, String second) {
        this.classId = 0;
        this.viewModel = baseBasketViewModel;
        this.request = cart;
        this.flag = flag;
        this.options = deliveryAddress;
        this.mode = deliveryMode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BaseBasketViewModel$removeTipFromPreviousOrder$1.handleTipRemovalFailure(this.viewModel, (Cart2) this.request, this.flag, this.options, this.mode, (String) this.first, (String) this.second, (Throwable) obj);
            case 1:
                // Case 1 passes mode before the cart, unlike the other two cases.
                return BaseBasketViewModel.onDispatchAddressFailure(this.viewModel, this.mode, (Cart2) this.request, (OrderTimePreference) this.first, this.options, this.flag, (LocalDateTime) this.second, (Throwable) obj);
            default:
                return BaseBasketViewModel.createCartOnFailure(this.viewModel, (RestaurantId) this.request, this.mode, (OrderTimePreference) this.first, this.options, this.flag, (LocalDateTime) this.second, (Throwable) obj);
        }
    }

    /**
     * classId 1: first holds the OrderTimePreference and second the LocalDateTime.
     */
    public BasketTipRemovalHandler(BaseBasketViewModel baseBasketViewModel, DeliveryMode deliveryMode, Cart2 cart, OrderTimePreference orderTimePreference, DeliveryAddress deliveryAddress, boolean flag, LocalDateTime localDateTime) {
        this.classId = 1;
        this.viewModel = baseBasketViewModel;
        this.mode = deliveryMode;
        this.request = cart;
        this.first = orderTimePreference;
        this.options = deliveryAddress;
        this.flag = flag;
        this.second = localDateTime;
    }

    /**
     * classId 2: same layout as classId 1, except that request holds a RestaurantId, which case 2
     * casts for createCartOnFailure.
     */
    public BasketTipRemovalHandler(BaseBasketViewModel baseBasketViewModel, RestaurantId restaurantId, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, DeliveryAddress deliveryAddress, boolean flag, LocalDateTime localDateTime) {
        this.classId = 2;
        this.viewModel = baseBasketViewModel;
        this.request = restaurantId;
        this.mode = deliveryMode;
        this.first = orderTimePreference;
        this.options = deliveryAddress;
        this.flag = flag;
        this.second = localDateTime;
    }
}
