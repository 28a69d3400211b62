package com.mobile.potbelly.utils.analytics

import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import app.catalog.Restaurant
import checkout.Cart2
import app.checkout2.DeliveryMode
import java.util.Locale

sealed class AnalyticsModel {

    data class RemoveFromCart(
        val cart: Cart2,
        val cartItem: CartItemUIModel?,
        val category: CategoryUIModel?,
        val destination: String?,
        val destinationText: String?,
        val method: String?,
        val restaurant: Restaurant?,
        val basketId: String?,
    ) : AnalyticsModel() {
        override val eventName: String = "remove_from_cart"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (cartItem != null) {
                // Quantity is clamped to at least 1, so a quantity of 0 or less is reported as 1.
                val item = Product(
                    name = cartItem.name.orEmpty(),
                    id = cartItem.productId?.asString().orEmpty(),
                    chainProductId = cartItem.chainProductId?.asString(),
                    price = cartItem.totalCost?.toFloat() ?: 0.0f,
                    restaurantSlug = restaurant?.slugPath.orEmpty(),
                    category = category?.name.orEmpty(),
                    listName = "Menu: ${category?.name.orEmpty()}",
                    quantity = 1.coerceAtLeast(cartItem.quantity),
                    isPersonalized = cartItem.isPersonalizedMenu,
                    isUpsell = cartItem.isUpsellSource,
                )
                // The single removed item is wrapped in a one-element array so "items" has the
                // same array shape as in the whole-cart branch.
                map["items"] = arrayOf(item.toMutableMap())
            } else {
                // With no single item given, every cart product is reported, each tagged with its
                // position in the cart.
                val items = cart.products.mapIndexed { index, it ->
                    val item = Product(
                        name = it.name,
                        id = it.productId?.asString().orEmpty(),
                        chainProductId = it.chainProductId,
                        price = it.totalCost?.toFloat() ?: 0.0f,
                        restaurantSlug = restaurant?.slugPath.orEmpty(),
                        variant = it.choiceNames(),
                        quantity = 1.coerceAtLeast(it.quantity),
                        index = index,
                        // The product's source tells whether it came from personalized or cross-sell suggestions
                        isPersonalized = it.source == "user-for-you-product",
                        isUpsell = it.source == "smart-cross-sell-product",
                    )
                    item.toMutableMap()
                }
                map["items"] = items.toTypedArray()
            }

            map["currency"] = "USD"
            map["order_type"] = cart.deliveryMode?.orderTypeName(cart.hasCateringMenu).orEmpty()
            map["value"] = amount(cart.subtotal.toFloat())
            // Locale.ROOT keeps lowercasing independent of the device locale, so a Turkish locale
            // cannot turn "I" into a dotless "ı".
            map["method"] = method.orEmpty().lowercase(Locale.ROOT)
            map["basket_id"] = basketId.orEmpty()

            when {
                // A null restaurant counts as "nearby", the same as one that is not highlighted.
                restaurant?.highlighted == true -> map["preference_type"] = "favorites"
                else -> map["preference_type"] = "nearby"
            }
            restaurant?.slugPath.ifNotEmpty { map.put("location_selected", it) }

            // A null or empty timeWanted both count as an ASAP order.
            if (cart.timeWanted?.isNotEmpty() == true) {
                map["order_time_preference"] = "scheduled"
            } else {
                map["order_time_preference"] = "get it asap"
            }

            // With no delivery mode, "pickup_type" is left out of the map instead of being set to
            // an empty value.
            cart.deliveryMode?.run {
                map["pickup_type"] = pickupTypeName()
            }
            destination.ifNotEmpty { map.put("destination", it.lowercase(Locale.ROOT)) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase(Locale.ROOT)) }

            return map
        }
    }

    data class RewardGuidanceCompletedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
    ) : RewardGuidanceEvent(cart, restaurant, destination, destinationText, coupon, rewardReference, basketId) {
        override val eventName: String = "reward_guidance_completed"
    }

    class Reorder(
        val userId: String?,
        val method: String,
        val deliveryMode: DeliveryMode?,
        val products: List<MenuOrderProductUIModel>,
        val subtotal: Double? = null,
        val restaurantBrand: String,
        val isCatering: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String = "reorder"

        override fun toMutableMap(): MutableMap<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            // A null delivery mode is reported as a pickup order.
            map["order_type"] = (deliveryMode ?: DeliveryMode.PICKUP).orderTypeName(isCatering)
            map["items"] = products.mapIndexed { index, it ->
                Product(
                    name = it.name,
                    id = it.id,
                    chainProductId = it.chainProductId,
                    price = it.totalCost.toFloat(),
                    restaurantSlug = restaurantBrand,
                    variant = it.analyticsVariant,
                    index = index,
                    quantity = it.quantity,
                ).toMutableMap()
            }.toTypedArray()
            // "value" is added only when a subtotal is known; otherwise the key is absent.
            subtotal?.also {
                map["value"] = amount(it.toFloat())
            }
            // This key is always written, even when userId is null.
            map["user_id"] = userId
            map["method"] = method.lowercase(Locale.ROOT)
            map["currency"] = "USD"
            return map
        }
    }
}
