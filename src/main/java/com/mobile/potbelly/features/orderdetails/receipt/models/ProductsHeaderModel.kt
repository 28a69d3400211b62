/*
 * Shows how many product entries the order has, counted from allProducts.
 */
package com.mobile.potbelly.features.orderdetails.receipt.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * The count of products above them.
 */
class ProductsHeaderModel : RowModel<ProductsHeaderModel>() {
    private var _orderDetails: OrderDetails? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { _orderDetails = orderDetails }

    /**
     * size counts list entries, not quantities, so one entry with a quantity of 3 gives "1 items".
     */
    override fun title(): CharSequence? = _orderDetails?.order?.let { it.allProducts.size.toString() + " items" }
    override fun attributes(): List<Any?> = listOf(_orderDetails)
}
