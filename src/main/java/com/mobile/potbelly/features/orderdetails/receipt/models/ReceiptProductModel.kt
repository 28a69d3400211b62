/*
 * Shows one receipt line, with "quantity × name" as the title and the choices text above the
 * formatted cost as the text.
 */
package com.mobile.potbelly.features.orderdetails.receipt.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.OrderProduct

/**
 * A product of the order: quantity, name, choices and cost.
 */
class ReceiptProductModel : RowModel<ReceiptProductModel>() {
    private var _orderProduct: OrderProduct? = null

    fun orderProduct(orderProduct: OrderProduct) = set { _orderProduct = orderProduct }

    override fun title(): CharSequence? = _orderProduct?.let { it.quantity.toString() + " × " + it.name }
    /**
     * listOfNotNull drops a null choicesText, so the choices "No onion" with a cost of 7 give "No
     * onion\n$7.00", and no choices give just "$7.00".
     */
    override fun text(): CharSequence? = _orderProduct?.let { listOfNotNull(it.choicesText, "$" + String.format("%.2f", it.totalCost)).joinToString("\n") }
    override fun attributes(): List<Any?> = listOf(_orderProduct)
}
