/*
 * Four MenuRecentOrderUIModel samples for previews. They differ in status, scheduledDeliveryTs,
 * site name, delivery mode and product list, and share ids "123", RestaurantId.DEFAULT and 10.0
 * for the numeric fields. Only order 4 has a delivery address, matching its DELIVERY mode; the
 * others pass null in that slot. The orders come out one at a time through getters, or together as
 * a list in order 1 to 4.
 */
package com.mobile.potbelly.compose.utils.preview.orders

import address.DeliveryAddress
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import app.checkout2.DeliveryMode
import vendor.RestaurantId

/**
 * Many values here are positional and bind by their place in the constructor, so moving or adding
 * parameters there changes what they mean. tax1Name is "Delivery" in all four orders, whatever
 * their mode.
 */
private val RecentOrdersPreviewOrder1 = MenuRecentOrderUIModel(
    id = "123",
    groupId = "123",
    vendorId = RestaurantId.DEFAULT,
    status = "In Progress",
    tax1 = 10.0,
    10.0,
    10.0,
    10.0,
    null,
    10.0,
    tax1Name = "Delivery",
    null,
    emptyList(),
    null,
    null,
    false,
    10.0,
    emptyList(),
    orderingSystem = "123",
    scheduledDelivery = "123",
    scheduledDeliveryTs = "20250221 11:37",
    siteName = "Maple Test Store",
    siteId = "123",
    deliveryMode = DeliveryMode.PICKUP,
    tax2Value = 10.0,
    false,
    productListReOrder = listOf(
        ProductPreviewDataProduct1,
        ProductPreviewDataProduct2,
    ),
    emptyList(),
    null,
    emptyList(),
    null,
    false
)

/**
 * Differs from order 1 only in status, timestamp, site name and products 2 and 3.
 */
private val RecentOrdersPreviewOrder2 = MenuRecentOrderUIModel(
    id = "123",
    groupId = "123",
    vendorId = RestaurantId.DEFAULT,
    status = "Scheduled",
    tax1 = 10.0,
    10.0,
    10.0,
    10.0,
    null,
    10.0,
    tax1Name = "Delivery",
    null,
    emptyList(),
    null,
    null,
    false,
    10.0,
    emptyList(),
    orderingSystem = "123",
    scheduledDelivery = "123",
    scheduledDeliveryTs = "20250221 12:42",
    siteName = "University Place",
    siteId = "123",
    deliveryMode = DeliveryMode.PICKUP,
    tax2Value = 10.0,
    false,
    productListReOrder = listOf(
        ProductPreviewDataProduct2,
        ProductPreviewDataProduct3,
    ),
    emptyList(),
    null,
    emptyList(),
    null,
    false
)

/**
 * The only CURBSIDE order and the longest product list: four products, listed in the order 3, 4,
 * 1, 2.
 */
private val RecentOrdersPreviewOrder3 = MenuRecentOrderUIModel(
    id = "123",
    groupId = "123",
    vendorId = RestaurantId.DEFAULT,
    status = "Canceled",
    tax1 = 10.0,
    10.0,
    10.0,
    10.0,
    null,
    10.0,
    tax1Name = "Delivery",
    null,
    emptyList(),
    null,
    null,
    false,
    10.0,
    emptyList(),
    orderingSystem = "123",
    scheduledDelivery = "123",
    scheduledDeliveryTs = "20250221 15:16",
    siteName = "Maple Test Store",
    siteId = "123",
    deliveryMode = DeliveryMode.CURBSIDE,
    tax2Value = 10.0,
    false,
    productListReOrder = listOf(
        ProductPreviewDataProduct3,
        ProductPreviewDataProduct4,
        ProductPreviewDataProduct1,
        ProductPreviewDataProduct2,
    ),
    emptyList(),
    null,
    emptyList(),
    null,
    false
)

/**
 * Here DeliveryAddress goes by name into the slot the other orders fill with a positional null,
 * and it carries its own vendorId, phone and drop-off text.
 */
private val RecentOrdersPreviewOrder4 = MenuRecentOrderUIModel(
    id = "123",
    groupId = "123",
    vendorId = RestaurantId.DEFAULT,
    status = "Completed",
    tax1 = 10.0,
    10.0,
    10.0,
    10.0,
    null,
    10.0,
    tax1Name = "Delivery",
    null,
    emptyList(),
    deliveryAddress = DeliveryAddress(
        vendorId = RestaurantId.DEFAULT,
        type = "",
        addressLine1 = "42 Example Blvd",
        addressLine2 = "New York",
        postalCode = "10001",
        phoneNumber = "1234567890",
        dropOffInstructions = "Watch out for the cat",
        isMine = true
    ),
    null,
    false,
    10.0,
    emptyList(),
    orderingSystem = "123",
    scheduledDelivery = "123",
    scheduledDeliveryTs = "20250221 21:37",
    siteName = "Maple Test Store",
    siteId = "123",
    deliveryMode = DeliveryMode.DELIVERY,
    tax2Value = 10.0,
    false,
    productListReOrder = listOf(
        ProductPreviewDataProduct1,
        ProductPreviewDataProduct2,
    ),
    emptyList(),
    null,
    emptyList(),
    null,
    false
)

/**
 * Holds the same instances the single-order getters return, so the list and those getters always
 * agree.
 */
private val RecentOrdersPreviewList = listOf(
    RecentOrdersPreviewOrder1,
    RecentOrdersPreviewOrder2,
    RecentOrdersPreviewOrder3,
    RecentOrdersPreviewOrder4,
)

/**
 * Each call returns the same list object.
 */
fun getRecentOrdersPreviewList() = RecentOrdersPreviewList
fun getRecentOrdersPreviewOrder1() = RecentOrdersPreviewOrder1
fun getRecentOrdersPreviewOrder2() = RecentOrdersPreviewOrder2
fun getRecentOrdersPreviewOrder3() = RecentOrdersPreviewOrder3
fun getRecentOrdersPreviewOrder4() = RecentOrdersPreviewOrder4
