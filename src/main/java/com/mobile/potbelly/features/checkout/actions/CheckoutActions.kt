package com.mobile.potbelly.features.checkout.actions

import com.mobile.potbelly.features.checkout.models.OrderDetailsListeners

/** The checkout's own actions: the order's details, starting the order over, placing it. */
object CheckoutActions {
    interface Listener : OrderDetailsListeners.Listener {
        fun showResetOrderDialog()
        fun onPlaceOrderClicked()
    }
}
