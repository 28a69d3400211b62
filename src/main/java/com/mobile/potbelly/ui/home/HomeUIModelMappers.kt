package com.mobile.potbelly.ui.home

import app.checkout2.DeliveryMode
import app.entity.RecentOrder
import app.order.Order2
import data.model.user.FaveDto
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.mobile.potbelly.ui.menu.toMenuOrderProductUIModel

fun RecentOrder.toHomeUIModel(): RecentOrderUIModel {
    // The title is the first product's name, or empty when there are no products.
    val orderTitle = products.firstOrNull()?.name.orEmpty()
    val totalProducts = products.count()
    // A null delivery mode is treated as pickup.
    val mode = deliveryMode ?: DeliveryMode.PICKUP
    val orderProducts = products.map { it.toMenuOrderProductUIModel() }

    val imagePath = imagePath.orEmpty()
    val fileName = imageFileName.orEmpty()
    // A path is built only when a file name exists. For example, "img/" and "a.png" give
    // "img/a.png", while an empty file name gives "" even if the directory is set.
    val fullPath = if (fileName.isNotEmpty()) imagePath + fileName else ""
    val status = OrderStatus.fromValue(status)
    // Stays null when the restaurant is missing.
    val offset = restaurant?.utcOffset

    return RecentOrderUIModel(
        id = id,
        oloId = oloId,
        title = orderTitle,
        quantityItems = totalProducts,
        isFavorite = false,
        deliveryMode = mode,
        products = orderProducts,
        subtotal = subtotal,
        image = fullPath,
        status = status,
        timePlaced = timePlaced,
        readyTime = readyTime,
        restaurantUtc = offset,
        vendorId = vendorId,
        store = vendorName,
        address = deliveryAddress,
        isCatering = isCatering,
        restaurantBrand = vendorKey,
    )
}

/**
 * This source carries no image or UTC offset, so imagePath is always "" and orderUtcOffset always
 * null.
 */
fun Order2.toHomeUIModel(): RecentOrderUIModel {
    val orderTitle = products.firstOrNull()?.name.orEmpty()
    val totalProducts = products.count()
    // The delivery mode arrives as a string and is parsed here instead of defaulting to pickup.
    val mode = DeliveryMode.fromValue(deliveryMode)
    // A null status is looked up as an empty string.
    val status = OrderStatus.fromValue(status?.value.orEmpty())
    val orderProducts = products.map { it.toMenuOrderProductUIModel() }

    return RecentOrderUIModel(
        id = id,
        oloId = oloId,
        title = orderTitle,
        quantityItems = totalProducts,
        isFavorite = false,
        deliveryMode = mode,
        isCatering = catering,
        products = orderProducts,
        subtotal = subtotal,
        image = "",
        status = status,
        timePlaced = timePlaced,
        readyTime = readyTime,
        restaurantUtc = null,
        vendorId = vendorId,
        store = vendorName,
        address = deliveryAddress,
        restaurantBrand = vendorPath,
    )
}

/**
 * A saved favorite as the order-again list shows it: pickup, marked favorite, with no olo id,
 * subtotal, status, times or delivery address. Its products come as raw JSON, so only their count
 * is shown.
 */
fun FaveDto.toHomeUIModel(): RecentOrderUIModel {
    val fileName = imageFileName.orEmpty()
    return RecentOrderUIModel(
        id = id.toStringExpanded(),
        oloId = "",
        vendorId = vendorId,
        title = name,
        quantityItems = products?.size ?: 0,
        isFavorite = true,
        store = vendorName,
        address = null,
        deliveryMode = DeliveryMode.PICKUP,
        isCatering = isCatering,
        products = emptyList(),
        subtotal = null,
        restaurantBrand = "${vendorId.toStringExpanded()}/$vendorName",
        image = if (fileName.isNotEmpty()) imagePath.orEmpty() + fileName else "",
        status = null,
        timePlaced = "",
        readyTime = "",
    )
}
