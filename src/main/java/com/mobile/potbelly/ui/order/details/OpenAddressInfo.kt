/*
 * Holds a delivery address, a catering flag and an optional wanted time, which defaults to null.
 */
package com.mobile.potbelly.ui.order.details

data class OpenAddressInfo(
    val deliveryAddress: String,
    val isCatering: Boolean,
    val timeWanted: String? = null
)
