package com.mobile.potbelly.features.recentorders.models

import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.features.orderdetails.OrderDetails

/** The actions of a past order in the list. */
object RecentOrdersCallbacks {
    interface Listener {
        fun onOrderAgain(order: Order)

        fun onReceipt(orderDetails: OrderDetails)

        fun onOrderDetails(order: Order)
    }
}

/** The action under the list: the perks screen. */
object RecentOrdersFooter {
    interface Listener {
        fun openPerksGuest()
    }
}
