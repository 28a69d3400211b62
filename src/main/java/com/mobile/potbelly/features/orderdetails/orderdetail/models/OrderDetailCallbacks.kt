package com.mobile.potbelly.features.orderdetails.orderdetail.models

import com.mobile.potbelly.features.orderdetails.OrderDetails

/** The order's own actions: its receipt, and saving its restaurant as a favourite. */
object OrderDetailActions {
    interface Listener {
        fun navigateToReceipt(orderDetails: OrderDetails)

        fun saveOrder(save: Boolean)
    }
}

/** Reaching the restaurant or the delivery address. */
object ContactActions {
    interface Listener {
        fun openAddress(addressString: String)

        fun callPhoneNumber(phoneNumber: String)
    }
}

/** Telling the restaurant the customer is at the curb. */
object CurbsideActions {
    interface Listener {
        fun showCurbsidePickupDetails()
    }
}
