package com.mobile.potbelly.features.dashboard.models

import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.features.orderdetails.OrderDetails

/** The current order's actions: its details, and the car details for a curbside pickup. */
object CurrentOrderListeners {
    interface Listener {
        fun onCurbsideDetailsRequested(orderId: String)
        fun onOrderDetailsRequested(order: Order)
    }
}

/** A past order's actions: order it again, or see its receipt. */
object RecentOrderListeners {
    interface Listener {
        fun onOrderAgainRequested(order: Order)
        fun showOrderReceipt(orderDetails: OrderDetails)
    }
}

/** Starts an order, or resumes the bag in progress. */
object StartOrderListeners {
    interface Listener {
        fun onResumeOrderRequested()
    }
}

/** Offers a guest to sign in or sign up. */
object GuestListeners {
    interface Listener {
        fun openOnboarding()
    }
}

/** Opens the full list of past orders. */
object RecentOrdersMoreListeners {
    interface Listener {
        fun openRecentOrders()
    }
}
