package com.mobile.potbelly.features.dashboard

import com.mobile.potbelly.features.orderdetails.OrderDetails

/** What the older dashboard lists under its promotion. */
object DashboardState {

    abstract class ListState {
        /** An order still being made or on its way. */
        class CurrentOrder(val order: OrderDetails) : ListState()

        /** The member's past orders, newest first. */
        class RecentOrders(val orders: List<RecentOrder>) : ListState()

        /** No orders yet: a member is offered to start one, a guest to sign in. */
        object NoOrders : ListState()
    }

    /** A past order as the dashboard lists it. */
    class RecentOrder(val details: OrderDetails)
}
