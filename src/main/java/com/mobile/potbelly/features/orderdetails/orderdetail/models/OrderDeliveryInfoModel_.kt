/*
 * Shows the order's formatted delivery address and, on tap, hands that same string to
 * ContactActions.Listener.openAddress. The order details and the listener are set through separate
 * calls, and both must be set before click() yields a handler.
 */
package com.mobile.potbelly.features.orderdetails.orderdetail.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.features.orderdetails.OrderDetails

/**
 * Where the order is delivered; tapping it opens the address in maps.
 */
class OrderDeliveryInfoModel_ : RowModel<OrderDeliveryInfoModel_>() {
    private var _orderDetails: OrderDetails? = null
    private var _listener: ContactActions.Listener? = null

    fun orderDetails(orderDetails: OrderDetails?) = set { _orderDetails = orderDetails }
    fun listener(listener: ContactActions.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = _orderDetails?.order?.deliveryAddress?.formattedAddress
    /**
     * Null unless both the address and the listener are present. The address is captured when
     * click() runs, so a later orderDetails() call only affects handlers built after it.
     */
    override fun click(): View.OnClickListener? = _orderDetails?.order?.deliveryAddress?.formattedAddress?.let { a -> _listener?.let { l -> View.OnClickListener { l.openAddress(a) } } }
    override fun attributes(): List<Any?> = listOf(_orderDetails)
}
