package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

// Base of the analytics events: each one reports an event name and its parameter map.
sealed class AnalyticsModel {
    abstract val eventName: String
    /**
     * Keys whose source is null are left out of the map rather than set to null; order_type is the
     * exception and becomes "".
     */
    abstract fun toMutableMap(): Map<String, Any?>

    /**
     * The option group is required, so add_on_name is always present; product, restaurant and cart
     * only add keys when they are non-null.
     */
    data class AddOnSelectedEvent(
        val product: ProductOptionsUIModel?,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart2?,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_on_selected"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            cart?.let {
                // With no delivery mode, order_type is sent as "" while pickup_type is left out
                // entirely.
                map["order_type"] = it.deliveryMode?.label(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                // A null or empty timeWanted counts as an ASAP order; only a non-empty value
                // reports "scheduled".
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }

            restaurant?.let {
                // highlighted is nullable, and null is treated like false, so it reports "nearby".
                if (restaurant.highlighted == true) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
                map["location_selected"] = it.slugPath
            }
            map["destination"] = "/order_details".lowercase()
            // Without a product, neither add_on_value nor destination_text is sent; add_on_value
            // keeps the raw cost, not lowercased.
            product?.let { map.put("add_on_value", it.cost); map["destination_text"] = it.name.lowercase() }
            map["add_on_name"] = group.description.lowercase()
            return map
        }
    }

    data class AddOnRemovedEvent(
        val product: ProductOptionsUIModel?,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart2?,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_on_removed"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // Same cart fields and fallbacks as AddOnSelectedEvent, so the selected and removed
            // events stay comparable.
            cart?.let { it ->
                map["order_type"] = it.deliveryMode?.label(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }
            restaurant?.let {
                if (restaurant.highlighted == true) {
                    map["preference_type"] = "favorites"
                } else {
                    map["preference_type"] = "nearby"
                }
                map["location_selected"] = it.slugPath
            }
            map["destination"] = "/order_details".lowercase()
            product?.let { map["add_on_value"] = it.cost; map["destination_text"] = it.name.lowercase() }
            map["add_on_name"] = group.description.lowercase()
            return map
        }
    }

    data class AddPaymentMethodEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_payment_method"

        override fun toMutableMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            cart?.let {
                map["order_type"] = it.deliveryMode?.label(cart.hasCateringMenu) ?: ""
                it.deliveryMode?.let { mode ->
                    map["pickup_type"] = mode.pickupType()
                }
                if (cart.timeWanted?.isNotEmpty() == true) {
                    map["order_time_preference"] = "scheduled"
                } else {
                    map["order_time_preference"] = "get it asap"
                }
            }
            // Restaurant and payment fields come from shared map extensions; the cart fields above
            // are still filled in this class.
            map.toRestaurantAnalyticsMap(restaurant)
            map["destination"] = "/checkout".lowercase()
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }
            map.toPaymentAnalyticsMap(payment)
            return map
        }
    }

    class AddRecentOrderToCartEvent(
        val restaurant: Restaurant?,
        val order: Cart2,
        val method: String,
        val destination: String,
        val destinationText: String,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "add_to_cart"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Each cart product becomes one item map, with index as its zero-based position, e.g.
            // three products give indexes 0, 1 and 2. A missing totalCost is sent as price 0 and a
            // missing restaurant as an empty item_brand.
            put("items", order.products.mapIndexed { i, product ->
                Product(
                    item_name = product.name,
                    item_id = product.productId?.value(),
                    chain_item_id = product.chainProductId,
                    price = product.totalCost?.toFloat() ?: 0f,
                    item_brand = restaurant?.slugPath ?: "",
                    item_category2 = product.choiceNames(),
                    index = i,
                    quantity = product.quantity
                ).toMutableMap()
            }.toTypedArray())
            put("value", order.subtotal.toFloat().amount())
            // The currency code is fixed and does not depend on the cart or restaurant.
            put("currency", "USD")
            restaurant?.let {
                put("location_selected", it.slugPath)
                if (it.highlighted == true)
                    put("preference_type", "favorites")
                else
                    put("preference_type", "nearby")
            }
            put("method", method.lowercase())
            put("order_type", order.deliveryMode?.label(order.hasCateringMenu) ?: "")
            order.deliveryMode?.let { put("pickup_type", it.pickupType()) }
            if (order.timeWanted?.isNotEmpty() == true) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }

            put("destination", destination.lowercase())
            // Unlike AddPaymentMethodEvent, destination_text is always sent here, even when it is
            // empty.
            put("destination_text", destinationText.lowercase())
        }
    }

    class AddFavoriteOrderToCartEvent(
        val restaurant: Restaurant?,
        val order: Cart2,
        val method: String,
        val destination: String,
        val destinationText: String
    ) : AnalyticsModel() {
        /**
         * Uses the same event name and the same keys as AddRecentOrderToCartEvent, so both flows
         * report as one add_to_cart event.
         */
        override val eventName: String
            get() = "add_to_cart"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("items", order.products.mapIndexed { i, product ->
                Product(
                    item_name = product.name,
                    item_id = product.productId?.value(),
                    chain_item_id = product.chainProductId,
                    price = product.totalCost?.toFloat() ?: 0f,
                    item_brand = restaurant?.slugPath ?: "",
                    item_category2 = product.choiceNames(),
                    index = i,
                    quantity = product.quantity
                ).toMutableMap()
            }.toTypedArray())
            put("currency", "USD")
            put("value", order.subtotal.toFloat().amount())
            restaurant?.let {
                put("location_selected", it.slugPath)
                if (it.highlighted == true)
                    put("preference_type", "favorites")
                else
                    put("preference_type", "nearby")
            }

            put("method", method.lowercase())
            put("order_type", order.deliveryMode?.label(order.hasCateringMenu) ?: "")
            order.deliveryMode?.let { put("pickup_type", it.pickupType()) }
            // A null or empty timeWanted reports "get it asap", as in the other events.
            if (order.timeWanted?.isNotEmpty() == true) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }
            put("destination", destination.lowercase())
            put("destination_text", destinationText.lowercase())
        }
    }

}
