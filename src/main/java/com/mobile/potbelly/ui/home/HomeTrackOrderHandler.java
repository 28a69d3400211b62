/*
 * Captures a HomeViewModel and a TrackOrder and passes them, with the single invoke argument, to
 * one of three HomeViewModel handlers chosen by type. Types 0 and 1 expect an Order and call
 * onTrackOrderLoaded or onTrackOrderRefreshed, passing the order before trackOrder. Any other
 * value expects a RecentOrderUiModel for onRecentOrderLoaded, which takes trackOrder first.
 */
package com.mobile.potbelly.ui.home;

import com.mobile.potbelly.compose.order.tracking.TrackOrder;

import kotlin.jvm.functions.Function1;

import order.Order;

import recentorder.RecentOrderUiModel;

public final class HomeTrackOrderHandler implements Function1 {
    /**
     * Every value other than 0 and 1, such as 2, selects the RecentOrderUiModel branch, so giving
     * an Order to such an instance throws ClassCastException.
     */
    public final int type;
    public final HomeViewModel model;
    public final TrackOrder trackOrder;

    public HomeTrackOrderHandler(HomeViewModel model, TrackOrder trackOrder, int i) {
        type = i;
        this.model = model;
        this.trackOrder = trackOrder;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                {
                    TrackOrder trackOrder = this.trackOrder;
                    Order order = (Order) o;
                    return HomeViewModel.onTrackOrderLoaded(model, order, trackOrder);
                }
            case 1:
                {
                    TrackOrder trackOrder = this.trackOrder;
                    Order order = (Order) o;
                    return HomeViewModel.onTrackOrderRefreshed(model, order, trackOrder);
                }
            default:
                {
                    TrackOrder trackOrder = this.trackOrder;
                    RecentOrderUiModel recentOrder = (RecentOrderUiModel) o;
                    return HomeViewModel.onRecentOrderLoaded(model, trackOrder, recentOrder);
                }
        }
    }
}
