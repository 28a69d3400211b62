package com.mobile.potbelly.features.dashboard.items

import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.features.dashboard.models.CurrentOrderListeners
import com.mobile.potbelly.features.dashboard.models.GuestListeners
import com.mobile.potbelly.features.dashboard.models.RecentOrderListeners
import com.mobile.potbelly.features.dashboard.models.RecentOrdersMoreListeners
import com.mobile.potbelly.features.dashboard.models.StartOrderListeners

/** What the dashboard's screen does for its rows. */

/** The current order's row: curbside arrival and the order's details. */
object CurbsideCallbacks {
    interface Callback : CurrentOrderListeners.Listener
}

/** Starting or resuming an order. */
object DashboardDefaults {
    interface Callback : StartOrderListeners.Listener
}

/** A past order's row: order again and the receipt. */
object OrderSheetCallbacks {
    interface Callback : RecentOrderListeners.Listener
}

/** Sign-in and the full list of past orders. */
object NavigationCallbacks {
    interface Callback : GuestListeners.Listener, RecentOrdersMoreListeners.Listener
}

/** An order's details. */
object RecentOrdersCallbacks {
    interface Callback {
        fun onOrderDetailsRequested(order: Order)
    }
}
