/*
 * Renders one past order from its OrderDetails. The title names the vendor and total, and the text
 * gives the placed date and the product names. A tap hands the order to the listener's onReceipt.
 */
package com.mobile.potbelly.features.recentorders.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * A past order: restaurant, total, date and products; tapping it opens the receipt.
 */
class RecentOrderItemModel_ : RowModel<RecentOrderItemModel_>() {
    private var _recentOrder: OrderDetails? = null
    private var _listener: RecentOrdersCallbacks.Listener? = null

    fun recentOrder(recentOrder: OrderDetails) = set { _recentOrder = recentOrder }
    fun listener(listener: RecentOrdersCallbacks.Listener) = set { _listener = listener }

    /**
     * A missing vendor name falls back to "#" plus the order reference; a total of 12.5 shows as
     * "$12.50" after two spaces.
     */
    override fun title(): CharSequence? = _recentOrder?.order?.let { (it.vendorName ?: "#" + it.orderRef) + "  $" + String.format("%.2f", it.total) }
    override fun text(): CharSequence? = _recentOrder?.order?.let { it.timePlaced.toLocalDate().toString() + "\n" + it.allProducts.joinToString(", ") { p -> p.name } }
    /**
     * No click listener is returned until both the order and the listener are set.
     */
    override fun click(): View.OnClickListener? = _recentOrder?.let { r -> _listener?.let { l -> View.OnClickListener { l.onReceipt(r) } } }
    override fun attributes(): List<Any?> = listOf(_recentOrder)
}
