/*
 * Shows "#" plus the order reference as the title and the vendor name as the text. Tapping sends
 * the whole OrderDetails to OrderDetailActions.Listener.navigateToReceipt.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * The order number and restaurant; tapping it opens the receipt.
 */
class OrderHeaderModel_ : RowModel<OrderHeaderModel_>() {
    private var _orderDetails: OrderDetails? = null
    private var _listener: OrderDetailActions.Listener? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { _orderDetails = orderDetails }
    fun listener(listener: OrderDetailActions.Listener) = set { _listener = listener }

    /**
     * An order with orderRef 1042 gives "#1042"; with no order the title is null.
     */
    override fun title(): CharSequence? = _orderDetails?.order?.let { "#" + it.orderRef }
    override fun text(): CharSequence? = _orderDetails?.order?.vendorName
    /**
     * There is no handler unless both the details and the listener were set.
     */
    override fun click(): View.OnClickListener? = _orderDetails?.let { d -> _listener?.let { l -> View.OnClickListener { l.navigateToReceipt(d) } } }
    override fun attributes(): List<Any?> = listOf(_orderDetails)
}
