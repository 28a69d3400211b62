package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Base type of the analytics events: each event has a name and a map of its parameters.
 */
sealed class AnalyticsModel {
        /**
         * Each call builds a new map, so the caller can add or change keys without touching the
         * event.
         */
        abstract fun toMutableMap(): MutableMap<String, Any?>

        abstract val eventName: String

        data class AddToCard(
                val restaurant: Restaurant?,
                val category: CategoryUIModel?,
                val cartItem: CartItemUIModel?,
                val cart: Cart? = null,
                val method: String?,
                val value: Double?,
                val isUndo: Boolean?,
                val destination: String,
                val destinationText: String,
                val basketId: String?,
                val isPersonalizedMenu: Boolean? = null,
                val rewardGuided: Boolean = false,
        ) : AnalyticsModel() {
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf<String, Any?>().apply {
                                // The items key is put only when there is a cart item, as a
                                // one-element array of that product's map. Its category is the
                                // name with a "Home: " prefix only when isPersonalizedMenu is
                                // true, otherwise "Menu: ", so null counts as the menu: a name
                                // "Chips" gives "Menu: Chips".
                                this@AddToCard.cartItem?.let { cartItem ->
                                        val checkoutMetaName = (cartItem.name ?: "")
                                                .let { if (isPersonalizedMenu == true) "Home: $it" else "Menu: $it" }
                                        val metaItemName = cartItem.name ?: ""
                                        val metaItemId = cartItem.productId?.asString() ?: ""
                                        val metaTrackingVendorId =
                                                cartItem.chainProductId?.asString()
                                        // A missing total cost is sent as 0f rather than leaving
                                        // the price out.
                                        val metaItemCost =
                                                cartItem.totalCost?.toFloat() ?: 0f
                                        val metaStoreName = restaurant?.slugPath
                                                ?: ""
                                        val metaCartItemName = cartItem.name ?: ""
                                        val metaCartItemTotal = cartItem.quantity
                                        // Modifier names are joined with ", ", e.g. Bacon and Mayo
                                        // give "Bacon, Mayo"; no choices give an empty string.
                                        val metaCartModifierNames =
                                                cartItem.choices.map { it.name }
                                                        .joinToString(", ") { it }
                                        val metaPersonalContentOn = isPersonalizedMenu ?: false
                                        val metaIsUpsellSource = cartItem.isUpsellSource
                                        put(
                                                "items",
                                                arrayOf(
                                                        Product(
                                                                name = metaItemName,
                                                                id = metaItemId,
                                                                trackingVendorId = metaTrackingVendorId,
                                                                price = metaItemCost,
                                                                storeName = metaStoreName,
                                                                cartItemName = metaCartItemName,
                                                                cartItemCategory = checkoutMetaName,
                                                                cartItemModifiersName = metaCartModifierNames,
                                                                quantity = metaCartItemTotal,
                                                                personalContentOn = metaPersonalContentOn,
                                                                isUpsellSource = metaIsUpsellSource,
                                                        )
                                                                .toMutableMap(),
                                                )
                                        )
                                }
                                // preference_type is always set: "favorites" only when the
                                // restaurant is highlighted, and "nearby" also when restaurant is
                                // null.
                                if (this@AddToCard.restaurant?.highlighted == true) { put("preference_type", "favorites") }
                                else { put("preference_type", "nearby") }

                                // The order keys are added only when a cart is present; order_type
                                // falls back to "" and pickup_type is left out when there is no
                                // delivery mode.
                                this@AddToCard.cart?.let { cart ->
                                        val orderType = cart.deliveryMode?.orderTypeName(cart.hasCateringMenu)
                                        put("order_type", orderType ?: "")
                                        cart.deliveryMode?.let { put("pickup_type", it.pickupType()) }
                                        restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }
                                        // A null or empty timeWanted counts as an ASAP order.
                                        val orderTimePreference = if (cart.timeWanted.isNullOrEmpty()) {
                                                "get it asap"
                                        } else {
                                                "scheduled"
                                        }
                                        put("order_time_preference", orderTimePreference)

                                }
                                put("destination", destination.lowercase())
                                put("destination_text", destinationText.lowercase())
                                put("currency", "USD")
                                // The value comes from the cart subtotal and is 0.0 when the cart
                                // or its subtotal is null.
                                put("value", cart?.subtotal?.toFloat()?.let(::amount) ?: 0.0)
                                // An undo replaces the given method; a null method is sent as an
                                // empty string.
                                val methodName = if (isUndo == true) "undo remove" else method
                                put("method", methodName.orEmpty().lowercase())
                                // basket_id is put even when null, so the key is always present.
                                put("basket_id", basketId)
                                put("reward_guided", rewardGuided)
                        }
                }

                override val eventName: String = "add_to_cart"
        }

        /**
         * This event sends no parameters, only its name.
         */
        data object AuthScanInShopEvent : AnalyticsModel() {
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf()
                }

                override val eventName: String = "auth_scan_in_shop"
        }

        object BasketPropertyValues {
                const val EMPTY_BASKET = "empty"
                const val NO_REWARD = "No Reward"
                const val NO_VARIANTS = "no variants"
        }

        object BasketTypes {
                const val CATERING_DELIVERY = "catering delivery"
                const val CATERING_PICKUP = "catering pickup"
                const val DELIVERY = "delivery"
                const val DRIVE_THRU_PICKUP = "drive-thru pickup"
                const val EMPTY = "empty"
                const val IN_SHOP_PICKUP = "in-shop pickup"
        }

        data class BeginCheckoutEvent(
                val cart: Cart? = null,
                val restaurant: Restaurant?,
                val destinationText: String,
                val step: Int?,
                val menu: MenuUIModel?,
                val basketId: String?,
                val isPersonalizedMenu: Boolean? = null,
        ) :
                AnalyticsModel() {
                override fun toMutableMap(): MutableMap<String, Any?> {
                        return mutableMapOf<String, Any?>().apply {
                                // The cart and restaurant keys go in first, so a later put with
                                // the same key replaces their value.
                                toCartAnalyticsMap(cart, restaurant, menu)
                                toRestaurantAnalyticsMap(restaurant)
                                // The destination is fixed for this event, whatever the caller
                                // passes.
                                put("destination", "/checkout".lowercase())
                                destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
                                put("currency", "USD")
                                cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
                                // step is left out when null, unlike basket_id below.
                                step?.let { put("step", it) }
                                put("basket_id", basketId)
                        }
                }

                override val eventName: String = "begin_checkout"
        }

}
