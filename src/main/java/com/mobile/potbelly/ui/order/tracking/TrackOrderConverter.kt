/*
 * Translates between the FlyBuy SDK's order records, which hold their state, customer state and
 * pickup type as plain strings, and the tracking screen's own model types. In one direction,
 * Order.toTrackOrder copies the identifiers and the redemption code as they are, hands each string
 * field to a when-based lookup, and builds the location with toSite. The reverse functions turn
 * the app's handoff mode and tracking enums back into the same string constants, so both
 * directions share one set of literals. Any string or enum value without its own branch falls
 * through to an UNKNOWN or "unknown" result instead of throwing.
 */
package com.mobile.potbelly.ui.order.tracking

import app.checkout2.HandoffMode
import com.mobile.potbelly.compose.order.tracking.Site
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.compose.order.tracking.TrackOrderType
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order

/**
 * These strings are compared by exact, case-sensitive equality, so "Arrived" would not match
 * "arrived" and would map to UNKNOWN.
 */
private const val ORDER_CUSTOMER_STATE_ARRIVED = "arrived"
private const val ORDER_CUSTOMER_STATE_COMPLETED = "completed"
private const val ORDER_CUSTOMER_STATE_CREATED = "created"
private const val ORDER_CUSTOMER_STATE_DEPARTED = "departed"
private const val ORDER_CUSTOMER_STATE_EN_ROUTE = "en_route"
private const val ORDER_CUSTOMER_STATE_NEARBY = "nearby"
private const val ORDER_CUSTOMER_STATE_UNKNOWN = "unknown"
private const val ORDER_CUSTOMER_STATE_WAITING = "waiting"
private const val ORDER_STATE_CANCELLED = "cancelled"
private const val ORDER_STATE_COMPLETED = "completed"
private const val ORDER_STATE_CREATED = "created"
private const val ORDER_STATE_DELAYED = "delayed"
private const val ORDER_STATE_DELIVERY_DISPATCHED = "delivery_dispatched"
private const val ORDER_STATE_DELIVERY_FAILED = "delivery_failed"
private const val ORDER_STATE_DRIVER_ASSIGNED = "driver_assigned"
private const val ORDER_STATE_EXPIRED = "expired"
private const val ORDER_STATE_OUT_FOR_DELIVERY = "out_for_delivery"
private const val ORDER_STATE_PICKED_UP = "picked_up"
private const val ORDER_STATE_PREPARING = "preparing"
private const val ORDER_STATE_READY = "ready"
private const val ORDER_STATE_UNDELIVERABLE = "undeliverable"
private const val ORDER_STATE_UNKNOWN = "unknown"
/**
 * Unlike the state constants, the order-type constants are not private, so other files in the
 * module can reference them.
 */
const val ORDER_TYPE_CURBSIDE = "curbside"
const val ORDER_TYPE_DELIVERY = "delivery"
const val ORDER_TYPE_DRIVE_THRU = "drive_thru"
const val ORDER_TYPE_PICKUP = "pickup"
const val ORDER_TYPE_UNKNOWN = "unknown"

fun Order.toTrackOrder(): TrackOrder = TrackOrder(
    orderId = id,
    partnerIdentifier = partnerIdentifier,
    state = toTrackOrderState(),
    customerState = toTrackOrderCustomerState(),
    pickupType = toTrackOrderType(),
    redemptionCode = redemptionCode,
    site = toSite()
)

/**
 * Uses the site's single full-address string rather than separate address parts.
 */
fun Order.toSite(): Site = Site(
    id = site.id,
    name = site.name,
    address = site.fullAddress
)

/**
 * Each recognised state string maps to the TrackOrderState of the same name.
 * TrackOrderState.toFlyBuyState below reverses this for all thirteen listed values, so "picked_up"
 * becomes PICKED_UP and then "picked_up" again.
 */
fun Order.toTrackOrderState(): TrackOrderState = when (state) {
    ORDER_STATE_CREATED -> TrackOrderState.CREATED
    ORDER_STATE_PREPARING -> TrackOrderState.PREPARING
    ORDER_STATE_READY -> TrackOrderState.READY
    ORDER_STATE_COMPLETED -> TrackOrderState.COMPLETED
    ORDER_STATE_DELAYED -> TrackOrderState.DELAYED
    ORDER_STATE_CANCELLED -> TrackOrderState.CANCELLED
    ORDER_STATE_DELIVERY_DISPATCHED -> TrackOrderState.DELIVERY_DISPATCHED
    ORDER_STATE_DRIVER_ASSIGNED -> TrackOrderState.DRIVER_ASSIGNED
    ORDER_STATE_DELIVERY_FAILED -> TrackOrderState.DELIVERY_FAILED
    ORDER_STATE_PICKED_UP -> TrackOrderState.PICKED_UP
    ORDER_STATE_OUT_FOR_DELIVERY -> TrackOrderState.OUT_FOR_DELIVERY
    ORDER_STATE_UNDELIVERABLE -> TrackOrderState.UNDELIVERABLE
    ORDER_STATE_EXPIRED -> TrackOrderState.EXPIRED
    else -> TrackOrderState.UNKNOWN
}

/**
 * Only three strings have branches here. "drive_thru", which toFlyBuyPickupType can return, has
 * none, so it yields TrackOrderType.UNKNOWN.
 */
fun Order.toTrackOrderType(): TrackOrderType = when (pickupType) {
    ORDER_TYPE_PICKUP -> TrackOrderType.PICKUP
    ORDER_TYPE_CURBSIDE -> TrackOrderType.CURBSIDE
    ORDER_TYPE_DELIVERY -> TrackOrderType.DELIVERY
    else -> TrackOrderType.UNKNOWN
}

/**
 * Follows the same pattern as the order-state lookup: seven customer-state strings map one to one,
 * and anything else becomes UNKNOWN.
 */
fun Order.toTrackOrderCustomerState(): TrackOrderCustomerState = when (customerState) {
    ORDER_CUSTOMER_STATE_CREATED -> TrackOrderCustomerState.CREATED
    ORDER_CUSTOMER_STATE_EN_ROUTE -> TrackOrderCustomerState.EN_ROUTE
    ORDER_CUSTOMER_STATE_NEARBY -> TrackOrderCustomerState.NEARBY
    ORDER_CUSTOMER_STATE_ARRIVED -> TrackOrderCustomerState.ARRIVED
    ORDER_CUSTOMER_STATE_WAITING -> TrackOrderCustomerState.WAITING
    ORDER_CUSTOMER_STATE_DEPARTED -> TrackOrderCustomerState.DEPARTED
    ORDER_CUSTOMER_STATE_COMPLETED -> TrackOrderCustomerState.COMPLETED
    else -> TrackOrderCustomerState.UNKNOWN
}

/**
 * Several handoff modes share one string: DELIVERY and DISPATCH both give "delivery", and DINE_IN
 * and PICKUP both give "pickup", so the original mode cannot be recovered from the result.
 */
fun HandoffMode.toFlyBuyPickupType(): String {
    return when (this) {
        HandoffMode.CURBSIDE -> ORDER_TYPE_CURBSIDE
        HandoffMode.DRIVE_THRU -> ORDER_TYPE_DRIVE_THRU
        HandoffMode.DELIVERY, HandoffMode.DISPATCH -> ORDER_TYPE_DELIVERY
        HandoffMode.DINE_IN -> ORDER_TYPE_PICKUP
        HandoffMode.PICKUP -> ORDER_TYPE_PICKUP
        else -> ORDER_TYPE_UNKNOWN
    }
}

/**
 * The else branch catches TrackOrderState.UNKNOWN and any other value without its own branch,
 * returning "unknown".
 */
fun TrackOrderState.toFlyBuyState(): String {
    return when (this) {
        TrackOrderState.CREATED -> ORDER_STATE_CREATED
        TrackOrderState.PREPARING -> ORDER_STATE_PREPARING
        TrackOrderState.READY -> ORDER_STATE_READY
        TrackOrderState.COMPLETED -> ORDER_STATE_COMPLETED
        TrackOrderState.DELAYED -> ORDER_STATE_DELAYED
        TrackOrderState.CANCELLED -> ORDER_STATE_CANCELLED
        TrackOrderState.DELIVERY_DISPATCHED -> ORDER_STATE_DELIVERY_DISPATCHED
        TrackOrderState.DRIVER_ASSIGNED -> ORDER_STATE_DRIVER_ASSIGNED
        TrackOrderState.DELIVERY_FAILED -> ORDER_STATE_DELIVERY_FAILED
        TrackOrderState.PICKED_UP -> ORDER_STATE_PICKED_UP
        TrackOrderState.OUT_FOR_DELIVERY -> ORDER_STATE_OUT_FOR_DELIVERY
        TrackOrderState.UNDELIVERABLE -> ORDER_STATE_UNDELIVERABLE
        TrackOrderState.EXPIRED -> ORDER_STATE_EXPIRED
        else -> ORDER_STATE_UNKNOWN
    }
}

/**
 * Reverses toTrackOrderCustomerState for its seven listed values; UNKNOWN or any value without a
 * branch becomes "unknown".
 */
fun TrackOrderCustomerState.toFlyBuyState(): String {
    return when (this) {
        TrackOrderCustomerState.CREATED -> ORDER_CUSTOMER_STATE_CREATED
        TrackOrderCustomerState.EN_ROUTE -> ORDER_CUSTOMER_STATE_EN_ROUTE
        TrackOrderCustomerState.NEARBY -> ORDER_CUSTOMER_STATE_NEARBY
        TrackOrderCustomerState.ARRIVED -> ORDER_CUSTOMER_STATE_ARRIVED
        TrackOrderCustomerState.WAITING -> ORDER_CUSTOMER_STATE_WAITING
        TrackOrderCustomerState.DEPARTED -> ORDER_CUSTOMER_STATE_DEPARTED
        TrackOrderCustomerState.COMPLETED -> ORDER_CUSTOMER_STATE_COMPLETED
        else -> ORDER_CUSTOMER_STATE_UNKNOWN
    }
}
