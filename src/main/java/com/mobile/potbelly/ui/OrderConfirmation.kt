package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so OrderConfirmation() is a valid route with no arguments.
 */
@Serializable
data class OrderConfirmation(
    val id: String = "",
    val oloId: String = "",
    val r: String = "",
    val isCatering: Boolean = false,
) : Route {
    /**
     * The form the home and order-history screens call: their event's order id is the route's id,
     * and the id it carries beside it (the order's ordering-platform id) is the route's oloId.
     */
    constructor(orderId: String, flybuyId: String, isCatering: Boolean) :
        this(id = orderId, oloId = flybuyId, isCatering = isCatering)
}
