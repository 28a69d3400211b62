package com.mobile.potbelly.features.orderdetails.receipt.models

import com.mobile.potbelly.features.orderdetails.OrderDetails

/** The receipt's actions. */
object ReceiptModels {

    interface ReceiptHeaderListener {
        /** Puts the order's products in a new bag. */
        fun reorder(orderDetails: OrderDetails)
    }
}
