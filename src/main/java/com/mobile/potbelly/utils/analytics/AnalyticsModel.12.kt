package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import app.entity.Favorite
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

sealed class AnalyticsModel {
    abstract val eventName: String

    /**
     * Every shown subclass builds a new map on each call, so callers can add keys without changing
     * later calls.
     */
    abstract fun toMutableMap(): MutableMap<String, Any>

    class OrderDetailsClick(
        val method: String
    ) : AnalyticsModel() {

        override val eventName: String = "order_details_click"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // Lowercased so that different casings of the same method report one value.
            put("method", method.lowercase())
        }
    }

    data class OrderRemoveFromFavoritesEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val favorite: MenuFavoriteUIModel,
    ) : AnalyticsModel() {

        override val eventName: String = "order_remove_from_favorites"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // Favorite Params
            val favoriteItems = favorite.products.mapIndexed { index, product ->

                Product(
                    name = product.name,
                    id = product.id?.asString(),
                    chainProductId = product.chainProductId?.asString(),
                    price = product.cost?.toFloat() ?: 0.0F,
                    restaurantId = restaurant?.slugPath ?: "",
                    itemVariant = product.analyticsVariant,
                ).toMutableMap()
            }

            // Each favorite product becomes its own parameter map, and the items are sent as an
            // array rather than a List. A product without a cost is reported with price 0.0.
            // Without a restaurant, restaurantId is an empty string.
            put("items", favoriteItems.toTypedArray())

            put("currency", "USD")

            restaurant?.let {
                put("location_selected", it.slugPath)
                // A highlighted restaurant is reported as a "favorites" preference; any other as
                // "nearby".
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
            }

            // Cart Params
            cart?.let {
                // With a cart, order_type is always written, and is an empty string when
                // deliveryMode is null. pickup_type is written only when a label exists.
                put("order_type", cart.deliveryMode?.orderTypeLabel(it.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupTypeLabel()?.let { pickupType ->
                    put("pickup_type", pickupType)
                }

                // A null or empty timeWanted both count as "get it asap"; any other value counts
                // as "scheduled".
                if (it.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            put("destination", "/menu".lowercase())
            put("destination_text", "Unfavorite".lowercase())
        }

        /**
         * Lists only the constructor fields and leaves eventName out.
         */
        override fun toString(): String {
            return "OrderRemoveFromFavoritesEvent(cart=$cart, restaurant=$restaurant, favorite=$favorite)"
        }
    }

    data class OrderAddToFavoritesEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val favorite: Favorite,
    ) : AnalyticsModel() {

        override val eventName: String = "order_add_to_favorites"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // Favorite Params
            val favoriteItems = favorite.products?.mapIndexed { index, product ->

                Product(
                    name = product.name,
                    id = product.productId?.asString(),
                    chainProductId = product.chainProductId?.asString(),
                    price = product.cost?.toFloat() ?: 0.0F,
                    restaurantId = restaurant?.slugPath ?: "",
                    itemVariant = product.choices?.joinToString(", ") { choice -> choice.name } ?: "",
                )
                    .toMutableMap()
            } ?: listOf()

            // A null products list becomes an empty items array. A product without choices gets an
            // empty itemVariant, and several choices are joined, as in "A, B".
            put("items", favoriteItems.toTypedArray())

            put("currency", "USD")

            restaurant?.let {
                put("location_selected", it.slugPath)
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
            }


            // Cart Params
            cart?.let {
                put("order_type", cart.deliveryMode?.orderTypeLabel(it.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupTypeLabel()?.let { pickupType ->
                    put("pickup_type", pickupType)
                }

                if (it.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            put("destination", "/menu".lowercase())
            put("destination_text", "Favorite".lowercase())
        }

        override fun toString(): String {
            return "OrderAddToFavoritesEvent(cart=$cart, restaurant=$restaurant, favorite=$favorite)"
        }
    }

    data class OrderClickLocationDetailsEvent(
        val pickupType: String,
        val timeWanted: String?,
        val restaurant: Restaurant?,
        val isCatering: Boolean,
        val destination: String?,
        val destinationText: String?,
    ) : AnalyticsModel() {

        override val eventName: String = "order_click_location_details"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            // pickup_type and order_type are both derived from the same pickupType string.
            put("pickup_type", DeliveryMode.fromPickupType(pickupType).pickupTypeLabel())
            put("order_type", DeliveryMode.fromPickupType(pickupType).orderTypeLabel(isCatering))
            // A null timeWanted is treated as empty, so it reports "get it asap".
            if ((timeWanted ?: "").isNotEmpty()) {
                put("order_time_preference", "scheduled")
            } else {
                put("order_time_preference", "get it asap")
            }
            restaurant?.let {
                if (it.highlighted) {
                    put("preference_type", "favorites")
                } else {
                    put("preference_type", "nearby")
                }
                put("location_selected", it.slugPath)
            }
            // destination and destination_text are added only through ifNotEmpty, so either key
            // may be missing from the map.
            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }

        override fun toString(): String {
            return "OrderClickLocationDetailsEvent(pickupType=$pickupType, timeWanted=$timeWanted, restaurant=$restaurant, isCatering=$isCatering, destination=$destination, destinationText=$destinationText)"
        }
    }

}
