/*
 * Turns a restaurant id, arriving as a single untyped argument, into a call on the view model. It
 * pairs that id with the delivery mode and time preference captured at construction, and caseIndex
 * picks between the pickup and delivery result handlers.
 */
package com.mobile.potbelly.ui.order.details;

import kotlin.jvm.functions.Function1;

import app.checkout2.DeliveryMode;

import app.billing.OrderTimePreference;

import vendor.RestaurantId;

public final class OrderDetailsEventHandler implements Function1 {
    public final int caseIndex;
    public final OrderDetailsViewModel viewModel;
    public final DeliveryMode source;
    public final OrderTimePreference helper;

    public OrderDetailsEventHandler(OrderDetailsViewModel orderDetailsViewModel, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailsViewModel;
        this.source = deliveryMode;
        this.helper = orderTimePreference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 goes to the pickup handler and any other index to the delivery one. Both cast
        // the argument to RestaurantId, so a value of another type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                DeliveryMode pickupMode = this.source;
                return OrderDetailsViewModel.onPickupRestaurantResult(this.viewModel, pickupMode, this.helper, (RestaurantId) obj);
            default:
                DeliveryMode deliveryMode = this.source;
                return OrderDetailsViewModel.onDeliveryRestaurantResult(this.viewModel, deliveryMode, this.helper, (RestaurantId) obj);
        }
    }
}
