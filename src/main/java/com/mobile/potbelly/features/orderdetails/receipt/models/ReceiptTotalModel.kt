/*
 * Shows the total as the title, and the subtotal, tax and tip one per line as the text, each
 * rounded to two decimals.
 */
package com.mobile.potbelly.features.orderdetails.receipt.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.Order

/**
 * The order's subtotal, tax, tip and total.
 */
class ReceiptTotalModel : RowModel<ReceiptTotalModel>() {
    private var _order: Order? = null

    fun order(order: Order?) = set { _order = order }

    override fun title(): CharSequence? = _order?.let { "Total $" + String.format("%.2f", it.total) }
    /**
     * A subtotal of 10, tax of 0.8 and tip of 2 give "Subtotal $10.00\nTax $0.80\nTip $2.00".
     */
    override fun text(): CharSequence? = _order?.let { "Subtotal $" + String.format("%.2f", it.subtotal) + "\nTax $" + String.format("%.2f", it.salesTax) + "\nTip $" + String.format("%.2f", it.tip) }
    override fun attributes(): List<Any?> = listOf(_order)
}
