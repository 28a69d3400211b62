package com.mobile.potbelly.features.orderdetails.receipt.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.OrderProduct

/**
 * A product of the order: quantity, name, choices and cost.
 */
class ReceiptProductModel : RowModel<ReceiptProductModel>() {
    private var orderProduct: OrderProduct? = null

    fun orderProduct(orderProduct: OrderProduct) = set { this.orderProduct = orderProduct }

    override fun title(): CharSequence? = orderProduct?.let { it.quantity.toString() + " × " + it.name }
    override fun text(): CharSequence? = orderProduct?.let { listOfNotNull(it.choicesText, "$" + String.format("%.2f", it.totalCost)).joinToString("\n") }
    override fun attributes(): List<Any?> = listOf(orderProduct)
}
