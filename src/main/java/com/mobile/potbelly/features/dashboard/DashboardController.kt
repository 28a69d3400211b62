/*
 * Builds the dashboard list from one list state: the current order, recent orders with an optional
 * "more" entry, or, when there are no orders, either a start-order prompt for signed-in users or a
 * sign-in prompt for guests. Setting the state always schedules a rebuild. Setting signedIn only
 * does so once a state exists, since without a state nothing is drawn.
 */
package com.mobile.potbelly.features.dashboard

import com.mobile.potbelly.features.dashboard.DashboardState
import com.mobile.potbelly.features.dashboard.models.CurrentOrderListeners
import com.mobile.potbelly.features.dashboard.models.CurrentOrderModel
import com.mobile.potbelly.features.dashboard.models.GuestListeners
import com.mobile.potbelly.features.dashboard.models.GuestSignInModel
import com.mobile.potbelly.features.dashboard.models.RecentOrderListeners
import com.mobile.potbelly.features.dashboard.models.RecentOrderModel
import com.mobile.potbelly.features.dashboard.models.RecentOrdersMoreListeners
import com.mobile.potbelly.features.dashboard.models.RecentOrdersMoreModel
import com.mobile.potbelly.features.dashboard.models.StartOrderListeners
import com.mobile.potbelly.features.dashboard.models.StartOrderModel
import com.airbnb.epoxy.AsyncEpoxyController

class DashboardController(
    private val currentOrderListener: CurrentOrderListeners.Listener,
    private val dashboardRecentOrderListener: RecentOrderListeners.Listener,
    private val startOrderListener: StartOrderListeners.Listener,
    private val dashboardGuestListener: GuestListeners.Listener,
    private val recentOrdersMoreListener: RecentOrdersMoreListeners.Listener
) : AsyncEpoxyController(true) {

    var listState: DashboardState.ListState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var signedIn = false
        set(value) {
            field = value
            if (this.listState != null) {
                requestModelBuild()
            }
        }

    override fun buildModels() {
        // Binding listState to a local lets each branch smart-cast the mutable property; a null
        // state matches no branch and adds no models.
        when(val listState = listState) {
            is DashboardState.ListState.CurrentOrder -> CurrentOrderModel()
                .id("currentOrder")
                .order(listState.order)
                .listener(currentOrderListener)
                .addTo(this)
            is DashboardState.ListState.RecentOrders -> {
                // Each id embeds the order's id, so every listed order needs a distinct orderId to
                // get a distinct model id.
                listState.orders.forEach { recentOrder ->
                    RecentOrderModel()
                        .id("recent${recentOrder.details.orderId}")
                        .order(recentOrder)
                        .listener(dashboardRecentOrderListener)
                        .addTo(this)
                }

                // The "more" entry only appears once at least three recent orders are listed
                if (listState.orders.size < 3) return

                // For example, two orders leave through the return above with just two rows, while
                // three or more add this entry after them. The early return skips nothing else,
                // because nothing follows the when.
                RecentOrdersMoreModel()
                    .id("recentMore")
                    .listener(recentOrdersMoreListener)
                    .addTo(this)
            }
            is DashboardState.ListState.NoOrders -> {
                // This is the only place signedIn is read, which is why its setter rebuilds only
                // when a state exists.
                if (signedIn) {
                    StartOrderModel()
                        .id("startFirstOrder")
                        .listener(startOrderListener)
                        .addTo(this)
                } else {
                    GuestSignInModel()
                        .id("guestSignIn")
                        .listener(dashboardGuestListener)
                        .addTo(this)
                }
            }
        }
    }

}
