/*
 * Shows the vendor name, then "#ref  date" from the order. A reorder tap handler is built only
 * when the user is signed in, and it passes the whole OrderDetails to
 * ReceiptHeaderListener.reorder.
 */
package com.mobile.potbelly.features.orderdetails.receipt.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * The receipt's restaurant, order number and date; signed in, tapping it orders the same again.
 */
class ReceiptHeaderModel : RowModel<ReceiptHeaderModel>() {
    private var _orderDetails: OrderDetails? = null
    private var _listener: ReceiptModels.ReceiptHeaderListener? = null
    private var _signedIn: Boolean? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { _orderDetails = orderDetails }
    fun listener(listener: ReceiptModels.ReceiptHeaderListener) = set { _listener = listener }
    fun signedIn(signedIn: Boolean) = set { _signedIn = signedIn }

    override fun title(): CharSequence? = _orderDetails?.order?.vendorName
    /**
     * Two spaces separate the reference from the placed date, for example "#1042  " followed by
     * the date.
     */
    override fun text(): CharSequence? = _orderDetails?.order?.let { "#" + it.orderRef + "  " + it.timePlaced.toLocalDate() }
    /**
     * _signedIn must be exactly true; when it is unset (null) or false, click() is null even if a
     * listener is set.
     */
    override fun click(): View.OnClickListener? = _orderDetails?.let { d -> _listener?.takeIf { _signedIn == true }?.let { l -> View.OnClickListener { l.reorder(d) } } }
    override fun attributes(): List<Any?> = listOf(_orderDetails, _signedIn)
}
