/*
 * A snapshot of one tracked order: its order and customer states, pickup type, redemption code and
 * site.
 */
package com.mobile.potbelly.compose.order.tracking

data class TrackOrder(
    val orderId: Int,
    val partnerIdentifier: String?,
    val state: TrackOrderState,
    val customerState: TrackOrderCustomerState?,
    val pickupType: TrackOrderType,
    val redemptionCode: String?,
    val site: Site
)
