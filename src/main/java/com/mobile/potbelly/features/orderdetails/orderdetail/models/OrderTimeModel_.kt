/*
 * Builds two lines from one Order: "Ready at " with readyTime's local time, and "Placed " with
 * timePlaced's local date. Both are null until order() is called.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.Order

/**
 * When the order is ready and when it was placed.
 */
class OrderTimeModel_ : RowModel<OrderTimeModel_>() {
    private var _order: Order? = null

    fun order(order: Order) = set { _order = order }

    override fun title(): CharSequence? = _order?.let { "Ready at " + it.readyTime.toLocalTime() }
    override fun text(): CharSequence? = _order?.let { "Placed " + it.timePlaced.toLocalDate() }
    override fun attributes(): List<Any?> = listOf(_order)
}
