/*
 * Builds analytics event parameters from carts, orders, payments and restaurants by writing into a
 * caller-supplied mutable map. Money values pass through amount(), and each product becomes its
 * own map inside an "items" array. enrichWithSourceFromCart copies cart product sources onto order
 * products. toOrderAnalyticsMap then reads those sources to flag add-on items. Each builder writes
 * nothing when its main input is null, so the map is left as it was.
 */
package com.mobile.potbelly.utils.analytics

import app.billing.OrderTimePreference
import app.catalog.Restaurant
import app.checkout2.Cart2
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import app.order.Order2
import app.order.OrderProduct
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.utils.analytics.extensions.getAnalyticsPickupType

/**
 * Formats to two decimals, with null treated as zero: 3.456f gives "3.46" and null gives "0.00".
 * String.format uses the default locale, so the decimal separator follows it.
 */
fun Float?.amount() = String.format("%.2f", this ?: 0f)

/**
 * Copies the source of each cart product onto the matching order product,
 * matching by chain product id.
 */
@Suppress("DUPLICATION")
fun Order2.enrichWithSourceFromCart(cart: Cart2?): Order2 {
    val orderProducts = products
    if (cart != null) {
        val cartProducts = cart?.products?.takeIf {
            it.isNotEmpty() && orderProducts.isNotEmpty()
        }
        if (cartProducts != null) {
            // Both lists are walked head to head. When the heads share an id, the source is copied
            // directly, so carts and orders in the same order cost one step per product.
            val cartQueue = ArrayDeque(cartProducts)
            val orderQueue = ArrayDeque(orderProducts)

            while (cartQueue.isNotEmpty() && orderQueue.isNotEmpty()) {
                val cartFirst = cartQueue.removeFirst()
                val orderFirst = orderQueue.removeFirst()
                val cartFirstId = cartFirst.chainProductId
                // The order id goes through toStringExpanded so it can be compared with the cart
                // product's id.
                val orderFirstId = orderFirst.chainProductId?.toStringExpanded()
                if (cartFirstId != null && orderFirstId != null && cartFirstId == orderFirstId) {
                    // A null cart source never overwrites the order's existing source.
                    if (cartFirst.source != null && orderFirst.source != cartFirst.source) {
                        orderFirst.source = cartFirst.source
                    }
                } else {
                    // On a mismatch, the cart head is put back, so all remaining cart products,
                    // the head included, are searched for this order product's id.
                    cartQueue.addFirst(cartFirst)
                    // For example, with cart [A, B] and order [B], A mismatches and is put back.
                    // The scan then finds B, copies its source and removes B from the queue,
                    // leaving A for later order products.
                    for (p in cartQueue) {
                        if (p.chainProductId == orderFirstId) {
                            if (p.source != null && orderFirst.source != p.source) {
                                orderFirst.source = p.source
                            }
                            // The break right after remove stops the loop over the deque it just
                            // changed. With no match, the cart queue and this order product stay
                            // as they were.
                            cartQueue.remove(p)
                            break
                        }
                    }
                }
            }
        }
    }
    // Order products are changed in place; the same order is returned for chaining.
    return this
}

@Suppress("CyclomaticComplexMetric")
fun DeliveryMode.getDestinationTextAnalyticsInfo(isCatering: Boolean = false): String {
    // Every mode other than DRIVE_THRU and DELIVERY is treated as a pickup. For example, DELIVERY
    // with isCatering gives "Catering Delivery".
    return when (this) {
        DeliveryMode.DRIVE_THRU -> "Drive-thru"
        DeliveryMode.DELIVERY -> if (isCatering) "Catering Delivery" else "Delivery"
        else -> if (isCatering) "Catering Pickup" else "In Shop"
    }
}

/** The order_type of an event: the basket type of this mode (see getAnalyticsPickupType). */
fun DeliveryMode.orderTypeName(isCatering: Boolean): String = getAnalyticsPickupType(isCatering, this)

/** The pickup_type of an event: how the order is handed over, without the catering flag. */
fun DeliveryMode.pickupType(): String = getDestinationTextAnalyticsInfo()

fun MutableMap<String, in Any>.toCartAnalyticsMap(
    cart: Cart2?,
    restaurant: Restaurant? = null,
    menu: MenuUIModel?
) {
    cart?.let { c ->
        val mode = c.deliveryMode
        // With no delivery mode, order_type becomes an empty string and pickup_type is left out.
        put("order_type", mode?.orderTypeName(c.hasCateringMenu) ?: "")
        if (mode != null) {
            put("pickup_type", mode.pickupType())
        }
        // A null or empty timeWanted counts as an ASAP order.
        if (!c.timeWanted.isNullOrEmpty()) {
            put("order_time_preference", "scheduled")
        } else {
            put("order_time_preference", "get it asap")
        }

        put("value", c.total.toFloat().amount())
        put("sub_total", c.subtotal.toFloat().amount())
        put("discount_applied", c.discount.toFloat().amount())
        // All tax entries are summed; an empty tax list gives "0.00".
        var taxes = 0.0
        c.taxes.forEach {
            taxes += it.tax
        }
        put("estimated_tax", taxes.toFloat().amount())
        // Only delivery orders report the handoff charge as shipping; every other mode reports
        // "0.00".
        if (c.deliveryMode == DeliveryMode.DELIVERY) {
            put("shipping", c.customerHandoffCharge.toFloat().amount())
        } else {
            put("shipping", 0f.amount())
        }
        // The list index becomes the item position. A product with no menu category still gets
        // itemCategory "Menu: ".
        val items = c.products.mapIndexed { index: Int, product: CartProduct ->
            val categoryName = menu?.getProductCategory(product.chainProductId)?.name ?: ""

            val itemName = product.name
            val itemId = product.productId?.toStringExpanded()
            val variantId = product.chainProductId
            val brandName = restaurant?.getSlugPath() ?: ""
            val sizeVariantName = product.choiceNames()
            // A quantity below 1 is reported as 1.
            val quantity = product.quantity.let { if (it < 1) 1 else it }
            val itemCategory = "Menu: $categoryName"
            val itemPrice = product.totalCost?.toFloat() ?: 0f

            AnalyticsModel.Product(itemName, itemId, variantId, itemPrice, brandName, categoryName, itemCategory, sizeVariantName, index, quantity).toMutableMap()
        }
        put("items", items.toTypedArray())
    }
}

fun MutableMap<String, in Any>.toOrderAnalyticsMap(
    order: Order2?,
    restaurant: Restaurant? = null,
    menu: MenuUIModel?
) {
    order?.let { o ->
        val subtotal = o.subtotal
        // The order stores its mode as a raw value, which fromValue turns into a DeliveryMode.
        val orderDeliveryMode = DeliveryMode.fromValue(order.deliveryMode)
        put("order_type", orderDeliveryMode.orderTypeName(order.catering))
        put("pickup_type", orderDeliveryMode.pickupType())

        // Only ASAP counts as "get it asap"; any other timeMode is reported as "scheduled".
        if (o.timeMode == OrderTimePreference.ASAP) {
            put("order_time_preference", "get it asap")
        } else {
            put("order_time_preference", "scheduled")
        }

        put("value", o.total.toFloat().amount())
        put("sub_total", subtotal.toFloat().amount())
        put("discount_applied", o.discount.toFloat().amount())
        put("estimated_tax", o.salesTax.toFloat().amount())

        if (orderDeliveryMode == DeliveryMode.DELIVERY) {
            put("shipping", o.customerHandoffCharge.toFloat().amount())
        } else {
            put("shipping", 0f.amount())
        }

        val items = o.products.mapIndexed { index: Int, p: OrderProduct ->
            val itemCategoryName = menu?.getProductCategory(p.chainProductId?.toStringExpanded())?.name ?: ""

            val itemName = p.name
            val productId = p.id?.toStringExpanded()
            val chainProductId = p.chainProductId?.toStringExpanded()
            val brandName = restaurant?.getSlugPath() ?: ""
            val sizeVariantName = p.choices.joinToString(", ") { it.name ?: "" }
            val quantity = p.quantity.let { if (it < 1) 1 else it }
            val itemCategory = "Menu: $itemCategoryName"
            val itemPrice = p.totalCost?.toFloat() ?: 0f
            // These flags are true only for products whose source was set, for example by
            // enrichWithSourceFromCart.
            val isAddOnLandingPage = p.source == "smart-cross-sell-product"
            val isAddonItem = p.source == "user-for-you-product"
            AnalyticsModel.Product(itemName, productId, chainProductId, itemPrice, brandName, itemCategoryName, itemCategory, sizeVariantName, index, quantity, isAddonItem, isAddOnLandingPage).toMutableMap()
        }
        put("items", items.toTypedArray())

        put("transaction_id", o.id)
        // The ratio is truncated, not rounded: tip 1.5 on subtotal 10 gives 15, and 1.499 gives
        // 14.
        put("tip_percent", ((o.tip / subtotal) * 100).toInt())
    }
}

fun MutableMap<String, in Any>.toPaymentAnalyticsMap(payment: Payment?, paymentSelectionChanged: Boolean? = null) {
    // The name is computed even for a null payment but is only written when a payment exists.
    val analyticsPaymentName = payment.analyticsPaymentString()

    payment?.let {
        put("payment_method", analyticsPaymentName)
        // payment_selection is added only when the caller passes the flag.
        paymentSelectionChanged?.let { changed ->
            put("payment_selection", if (changed) "user input" else "default")
        }
    }
}

fun MutableMap<String, in Any>.toRestaurantAnalyticsMap(restaurant: Restaurant?) {
    restaurant?.let { restaurant ->
        if (restaurant.highlighted) {
            put("preference_type", "favorites")
        } else {
            put("preference_type", "nearby")
        }
        put("location_selected", restaurant.getSlugPath())
    }
}

fun Payment?.analyticsPaymentString(): String {
    // A null payment or any other subtype falls back to "credit card".
    return when (this) {
        is Payment.GooglePay -> "google pay"
        is Payment.CreditDebitCard -> "credit card"
        is Payment.GiftCard -> "gift card"
        else -> "credit card"
    }
}
