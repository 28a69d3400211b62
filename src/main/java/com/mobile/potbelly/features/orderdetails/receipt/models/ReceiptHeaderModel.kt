package com.mobile.potbelly.features.orderdetails.receipt.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * The receipt's restaurant, order number and date; signed in, tapping it orders the same again.
 */
class ReceiptHeaderModel : RowModel<ReceiptHeaderModel>() {
    private var orderDetails: OrderDetails? = null
    private var listener: ReceiptModels.ReceiptHeaderListener? = null
    private var signedIn: Boolean? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { this.orderDetails = orderDetails }
    fun listener(listener: ReceiptModels.ReceiptHeaderListener) = set { this.listener = listener }
    fun signedIn(signedIn: Boolean) = set { this.signedIn = signedIn }

    override fun title(): CharSequence? = orderDetails?.order?.vendorName
    override fun text(): CharSequence? = orderDetails?.order?.let { "#" + it.orderRef + "  " + it.timePlaced.toLocalDate() }
    override fun click(): View.OnClickListener? = orderDetails?.let { d -> listener?.takeIf { signedIn == true }?.let { l -> View.OnClickListener { l.reorder(d) } } }
    override fun attributes(): List<Any?> = listOf(orderDetails, signedIn)
}
