/*
 * Wraps one of three restaurant decisions for the order-details screen as a no-argument Producer.
 * The constructor stores the view model, restaurant id, delivery mode and time preference. Later,
 * invoke passes all of them to the view model's static handler chosen by caseIndex. Nothing runs
 * until invoke is called, so the handler always sees the values given at construction.
 */
package com.mobile.potbelly.ui.order.details;

import callbacks.Producer;

import app.checkout2.DeliveryMode;

import app.billing.OrderTimePreference;

import vendor.RestaurantId;

public final class OrderDetailsArgsSupplier implements Producer {
    public final int caseIndex;
    public final OrderDetailsViewModel viewModel;
    public final RestaurantId selection;
    public final DeliveryMode context;
    public final OrderTimePreference helper;

    public OrderDetailsArgsSupplier(OrderDetailsViewModel orderDetailsViewModel, RestaurantId restaurantId, DeliveryMode deliveryMode, OrderTimePreference orderTimePreference, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailsViewModel;
        this.selection = restaurantId;
        this.context = deliveryMode;
        this.helper = orderTimePreference;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        // Index 0 confirms and 1 declines; every other value, such as 2 or -1, falls to the retry
        // handler.
        switch (this.caseIndex) {
            case 0:
                DeliveryMode confirmMode = this.context;
                return OrderDetailsViewModel.onRestaurantConfirmed(this.viewModel, confirmMode, this.helper, this.selection);
            case 1:
                DeliveryMode declineMode = this.context;
                return OrderDetailsViewModel.onRestaurantDeclined(this.viewModel, declineMode, this.helper, this.selection);
            default:
                DeliveryMode retryMode = this.context;
                return OrderDetailsViewModel.onRestaurantRetry(this.viewModel, retryMode, this.helper, this.selection);
        }
    }
}
