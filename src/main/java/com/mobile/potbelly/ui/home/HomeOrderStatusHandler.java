/*
 * Captures a HomeViewModel, an OrderStatusCTA and a TrackOrder, then forwards them with the Order
 * given to invoke to one of two HomeViewModel handlers. Type 0 calls onOrderStatusCtaResult and
 * any other value calls onOrderStatusCtaRefresh. Both handlers receive the same arguments in the
 * same order, and the handler's return value is passed back.
 */
package com.mobile.potbelly.ui.home;

import com.mobile.potbelly.compose.order.tracking.TrackOrder;
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA;

import kotlin.jvm.functions.Function1;

import order.Order;

public final class HomeOrderStatusHandler implements Function1 {
    public final int type;
    public final HomeViewModel model;
    public final OrderStatusCTA cta;
    public final TrackOrder trackOrder;

    public HomeOrderStatusHandler(HomeViewModel model, OrderStatusCTA cta, TrackOrder trackOrder, int i) {
        type = i;
        this.model = model;
        this.cta = cta;
        this.trackOrder = trackOrder;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    TrackOrder trackOrder = this.trackOrder;
                    // A non-Order argument throws ClassCastException; null passes the cast and
                    // reaches the handler unchanged.
                    Order order = (Order) o;
                    return HomeViewModel.onOrderStatusCtaResult(model, cta, trackOrder, order);
                }
            default:
                {
                    TrackOrder trackOrder = this.trackOrder;
                    Order order = (Order) o;
                    return HomeViewModel.onOrderStatusCtaRefresh(model, cta, trackOrder, order);
                }
        }
    }
}
