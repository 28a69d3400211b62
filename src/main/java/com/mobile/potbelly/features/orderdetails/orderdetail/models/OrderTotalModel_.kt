/*
 * Shows the order total as a dollar amount rounded to two decimals.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.Order

/**
 * The order's total.
 */
class OrderTotalModel_ : RowModel<OrderTotalModel_>() {
    private var _order: Order? = null

    fun order(order: Order) = set { _order = order }

    /**
     * A total of 12.5 gives "Total $12.50". String.format without a Locale uses the device's
     * default locale, which decides the decimal separator.
     */
    override fun title(): CharSequence? = _order?.let { "Total $" + String.format("%.2f", it.total) }
    override fun attributes(): List<Any?> = listOf(_order)
}
