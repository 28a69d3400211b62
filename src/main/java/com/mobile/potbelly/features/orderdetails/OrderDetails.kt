package com.mobile.potbelly.features.orderdetails

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.order.Order
import com.mobile.potbelly.data.network.model.order.OrderDispatchStatus
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import kotlinx.parcelize.Parcelize

/** A placed order with its delivery status and restaurant, once known. */
@Parcelize
class OrderDetails(
    val order: Order,
    val dispatchStatus: OrderDispatchStatus? = null,
    val restaurant: Restaurant? = null
) : Parcelable {

    val orderId: String get() = order.id
}
