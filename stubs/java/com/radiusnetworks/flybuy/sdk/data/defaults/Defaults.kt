// Stand-in for the pickup SDK's built-in defaults (the SDK is not served): the pickup states and
// settings used until the back end sends its own.
package com.radiusnetworks.flybuy.sdk.data.defaults

import com.radiusnetworks.flybuy.sdk.data.app.AppResponse
import com.radiusnetworks.flybuy.sdk.data.app.AppResponseData

/** The pickup states the SDK knows before the back end sends its own. */
data class DefaultPickupStates(
    val order: List<String>,
    val customer: List<String>,
    val orderOpen: List<String>,
    val customerOpen: List<String>,
    val orderDeferred: List<String>,
    val customerDeferred: List<String>,
)

val DEFAULT_PICKUP_STATES = DefaultPickupStates(
    order = listOf(
        "created", "preparing", "ready", "delayed", "cancelled", "completed", "picked_up", "expired",
        "delivery_dispatched", "driver_assigned", "out_for_delivery", "delivery_failed", "undeliverable",
    ),
    customer = listOf("created", "en_route", "nearby", "arrived", "waiting", "departed", "completed"),
    orderOpen = listOf("created", "preparing", "ready", "delayed", "delivery_dispatched", "driver_assigned", "out_for_delivery"),
    customerOpen = listOf("created", "en_route", "nearby", "arrived", "waiting"),
    orderDeferred = listOf("created"),
    customerDeferred = listOf("created"),
)

val DEFAULT_APP_RESPONSE = AppResponse(AppResponseData())
