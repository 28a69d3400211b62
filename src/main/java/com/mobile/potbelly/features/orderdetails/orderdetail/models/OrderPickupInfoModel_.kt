/*
 * Shows the restaurant's store name and address taken from the order details. A tap handler exists
 * only for curbside orders that have a listener set, and it calls showCurbsidePickupDetails.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * Where to pick the order up; for curbside, tapping it says the customer is there.
 */
class OrderPickupInfoModel_ : RowModel<OrderPickupInfoModel_>() {
    private var _orderDetails: OrderDetails? = null
    private var _signedIn: Boolean? = null
    private var _listener: CurbsideActions.Listener? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { _orderDetails = orderDetails }
    fun signedIn(signedIn: Boolean) = set { _signedIn = signedIn }
    fun listener(listener: CurbsideActions.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = _orderDetails?.restaurant?.storeName
    override fun text(): CharSequence? = _orderDetails?.restaurant?.address
    /**
     * The delivery mode must equal "curbside" exactly, so "Curbside", another mode or a missing
     * order all give a null handler.
     */
    override fun click(): View.OnClickListener? = _listener?.takeIf { _orderDetails?.order?.deliveryMode == "curbside" }?.let { l -> View.OnClickListener { l.showCurbsidePickupDetails() } }
    override fun attributes(): List<Any?> = listOf(_orderDetails, _signedIn)
}
