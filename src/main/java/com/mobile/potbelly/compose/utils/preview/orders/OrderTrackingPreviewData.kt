/*
 * Fixed sample data for order screens in Compose previews: one pickup tracking order, two copies
 * of it that move state to PREPARING and READY, and one recent-order UI model. customerState stays
 * CREATED in all three tracking orders. Each value lives in a private top-level val and is
 * returned by a getter, so every call hands back the same instance.
 */
package com.mobile.potbelly.compose.utils.preview.orders

import address.DeliveryAddress
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.order.tracking.Site
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.compose.order.tracking.TrackOrderType
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import app.checkout2.DeliveryMode
import restaurant.RestaurantIdFactory

/**
 * Base tracking order. The other two are built from it with copy, so any field changed here also
 * changes them unless they override it.
 */
private val OrderTrackingPreviewData1 : TrackOrder = TrackOrder(
    id = 12345,
    number = "1234567890",
    state = TrackOrderState.CREATED,
    customerState = TrackOrderCustomerState.CREATED,
    type = TrackOrderType.PICKUP,
    pickupInfo = "ABC123",
    site = Site(
        id = 123,
        name = "Maple Deli",
        address = "123 Sandwich St"
    )
)

private val OrderTrackingPreviewData2 = OrderTrackingPreviewData1.copy(
    state = TrackOrderState.PREPARING
)

private val OrderTrackingPreviewData3 = OrderTrackingPreviewData1.copy(
    state = TrackOrderState.READY
)

/**
 * These getters return the stored object rather than building a new one on each call.
 */
fun getOrderTrackingPreviewData1() = OrderTrackingPreviewData1
fun getOrderTrackingPreviewData2() = OrderTrackingPreviewData2
fun getOrderTrackingPreviewData3() = OrderTrackingPreviewData3

/**
 * The unnamed false, emptyList(), 0.0 and null bind by their place in the RecentOrderUIModel
 * constructor. Kotlin accepts them only while each named argument before them sits in its own
 * position, so reordering that constructor's parameters would shift their meaning or stop
 * compilation. price and total are empty strings.
 */
private val recentOrderPreviewData : RecentOrderUIModel = RecentOrderUIModel(
    id = "12345",
    siteId = "1234567890",
    vendorId = RestaurantIdFactory.create("123"),
    date = "Order #12345",
    items = 3,
    isDormantItem = false,
    siteName = "Maple Deli",
    deliveryAddress = DeliveryAddress(
        addressLine1 = "123 Sandwich St",
        addressLine2 = "Dallas",
        postalCode = "99999"
    ),
    deliveryMode = DeliveryMode.PICKUP,
    false,
    emptyList(),
    0.0,
    price = "",
    null,
    orderStatus = OrderStatus.COMPLETED,
    total = "",
    time = "12:30 PM"
)

fun getRecentOrderPreviewData() = recentOrderPreviewData
