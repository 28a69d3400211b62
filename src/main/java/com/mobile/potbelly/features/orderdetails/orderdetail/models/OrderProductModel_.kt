/*
 * Shows one OrderProduct as "quantity × name" with its choices text beneath.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.order.OrderProduct

/**
 * A product of the order.
 */
class OrderProductModel_ : RowModel<OrderProductModel_>() {
    private var _product: OrderProduct? = null

    fun product(product: OrderProduct) = set { _product = product }

    /**
     * A quantity of 2 and the name "Soup" give "2 × Soup".
     */
    override fun title(): CharSequence? = _product?.let { it.quantity.toString() + " × " + it.name }
    override fun text(): CharSequence? = _product?.choicesText
    override fun attributes(): List<Any?> = listOf(_product)
}
