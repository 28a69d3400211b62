/*
 * Builds the recent orders list: one row per order, followed by a footer row. Both kinds of row
 * report clicks to the listeners passed to the constructor. Assigning recentOrders is what
 * triggers a model rebuild.
 */
package com.mobile.potbelly.features.recentorders

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.features.recentorders.models.RecentOrderItemModel_
import com.mobile.potbelly.features.recentorders.models.RecentOrdersCallbacks
import com.mobile.potbelly.features.recentorders.models.RecentOrdersFooter
import com.mobile.potbelly.features.recentorders.models.RecentOrdersFooterModel_
import com.mobile.potbelly.features.orderdetails.OrderDetails

class RecentOrdersController(
    val recentOrdersListener: RecentOrdersCallbacks.Listener,
    val recentOrderFooterListener: RecentOrdersFooter.Listener
) : AsyncEpoxyController(true) {

    /**
     * Setting this, including setting it to null, always requests a rebuild. Null produces the
     * same list as an empty one, with no order rows.
     */
    var recentOrders: List<OrderDetails>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        recentOrders?.forEach { item ->
            RecentOrderItemModel_().apply {
                // Each row's Epoxy id comes from the order id, so diffing follows orders by that
                // id.
                id(item.order.id)
                recentOrder(item)
                listener(recentOrdersListener)
            }.also { add(it) }
        }

        // Added on every build, even when there are no orders, and always with the same fixed id
        // so Epoxy keeps treating it as one item.
        RecentOrdersFooterModel_().apply {
            id("recentOrdersFooter")
            listener(recentOrderFooterListener)
        }.also { add(it) }
    }
}
