/*
 * Captures the order-details context: a state, three strings, restaurant details, a delivery mode
 * and an order time. When invoked with no arguments, it hands all seven values in a fixed order to
 * one of two OrderDetailsScreenKt callbacks. classId 0 selects changeLocationConfirmed, and any
 * other value selects changeHandoffConfirmed.
 */
package com.mobile.potbelly.compose.order.details;

import dw.Function0;

import app.billing.OrderTimePreference;

import app.checkout2.DeliveryMode;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class OrderDetailsSummaryThunk implements Function0 {
    public final int classId;
    public final OrderDetailsState state;
    public final String text;
    public final String detail;
    public final String note;
    public final RestaurantDetails restaurant;
    public final DeliveryMode deliveryMode;
    public final OrderTimePreference orderTime;

    /**
     * Stores all seven values as given, with no null checks, so a null reaches the callee
     * unchanged.
     */
    public OrderDetailsSummaryThunk(OrderDetailsState state, String text, String detail, String note, RestaurantDetails restaurant, DeliveryMode deliveryMode, OrderTimePreference orderTime,
            int classId) {
        this.classId = classId;
        this.state = state;
        this.text = text;
        this.detail = detail;
        this.note = note;
        this.restaurant = restaurant;
        this.deliveryMode = deliveryMode;
        this.orderTime = orderTime;
    }

    @Override
    public final Object invoke() {
        // Fields are copied into locals before the switch; both branches pass the same seven
        // locals in the same order, so the two cases differ only in which callback runs.
        int classId = this.classId;
        DeliveryMode mode = deliveryMode;
        OrderTimePreference orderTime = this.orderTime;
        OrderDetailsState state = this.state;
        String text = this.text;
        String detail = this.detail;
        String note = this.note;
        RestaurantDetails restaurant = this.restaurant;
        switch (classId) {
            case 0:
                return OrderDetailsScreenKt.changeLocationConfirmed(state, text, detail, note, restaurant, mode, orderTime);
            default:
                return OrderDetailsScreenKt.changeHandoffConfirmed(state, text, detail, note, restaurant, mode, orderTime);
        }
    }
}
