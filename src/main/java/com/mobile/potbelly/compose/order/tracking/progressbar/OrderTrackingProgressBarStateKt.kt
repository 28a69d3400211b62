/*
 * Derives what the order-tracking UI shows from a TrackOrder. toOrderStatusCTA picks the status
 * call to action by comparing the CTA implied by the customer state with the one implied by the
 * order state. toOrderTrackingProgress folds the many order states into three progress steps. Both
 * return null for states they do not cover.
 */
@file:JvmName("OrderTrackingProgressBarStateKt")

package com.mobile.potbelly.compose.order.tracking.progressbar

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA

internal fun TrackOrder.toOrderStatusCTA(): OrderStatusCTA? {
    // COMPLETED, UNKNOWN and a null customer state give no customer CTA.
    val currentCustomerCTA: OrderStatusCTA? = when (customerState) {
        TrackOrderCustomerState.CREATED -> OrderStatusCTA.IM_ON_MY_WAY
        TrackOrderCustomerState.EN_ROUTE,
        TrackOrderCustomerState.NEARBY,
        TrackOrderCustomerState.ARRIVED -> OrderStatusCTA.IM_HERE

        TrackOrderCustomerState.DEPARTED,
        TrackOrderCustomerState.WAITING-> OrderStatusCTA.I_PICKED_UP_MY_ORDER
        else -> null
    }
    val currentOrderStateCTA: OrderStatusCTA? = when (state) {
        TrackOrderState.CREATED -> OrderStatusCTA.IM_ON_MY_WAY
        TrackOrderState.PREPARING -> OrderStatusCTA.IM_HERE
        TrackOrderState.READY -> OrderStatusCTA.I_PICKED_UP_MY_ORDER
        else -> null
    }
    // When both CTAs agree, that value is returned; for example, customer EN_ROUTE and order
    // PREPARING both give IM_HERE.
    if (currentCustomerCTA != currentOrderStateCTA) {
        if (currentCustomerCTA == OrderStatusCTA.IM_HERE && currentOrderStateCTA == OrderStatusCTA.IM_ON_MY_WAY) return OrderStatusCTA.IM_HERE
        if (currentCustomerCTA == OrderStatusCTA.IM_HERE && currentOrderStateCTA == OrderStatusCTA.IM_HERE) return OrderStatusCTA.IM_HERE
        if (currentCustomerCTA == OrderStatusCTA.I_PICKED_UP_MY_ORDER && currentOrderStateCTA == OrderStatusCTA.I_PICKED_UP_MY_ORDER) return OrderStatusCTA.I_PICKED_UP_MY_ORDER
    } else {
        return currentOrderStateCTA
    }

    // This is reached only when the two CTAs differ. Either side being null yields null; otherwise
    // the customer CTA wins, so customer CREATED with order READY gives IM_ON_MY_WAY.
    return when {
        currentOrderStateCTA == null -> null
        currentCustomerCTA == null -> null
        currentCustomerCTA != null -> currentCustomerCTA
        else -> null
    }
}

/**
 * DELAYED shows as the first step and the in-transit delivery states show as READY; COMPLETED,
 * CANCELLED and every other remaining state give null.
 */
internal fun TrackOrder.toOrderTrackingProgress() : OrderTrackingProgress? =
    when (state) {
        TrackOrderState.CREATED -> OrderTrackingProgress.CREATED
        TrackOrderState.PREPARING -> OrderTrackingProgress.PREPARING
        TrackOrderState.READY -> OrderTrackingProgress.READY
        TrackOrderState.DELAYED -> OrderTrackingProgress.CREATED
        TrackOrderState.DELIVERY_DISPATCHED,
        TrackOrderState.DRIVER_ASSIGNED,
        TrackOrderState.OUT_FOR_DELIVERY -> OrderTrackingProgress.READY

        else -> null
    }
