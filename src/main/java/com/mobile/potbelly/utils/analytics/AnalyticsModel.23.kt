package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Each event supplies its name plus a flat parameter map. Every call to toMutableMap builds a new
 * map, so callers may add keys to it.
 */
sealed class AnalyticsModel {

    abstract val eventName: String

    abstract fun toMutableMap(): MutableMap<String, Any?>

    data class ViewCartEvent(
        val restaurant: Restaurant?,
        val cart: Cart2?,
        val destination: String?,
        val destinationText: String?,
        val basketId: String?,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        override val eventName: String = "view_cart"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            // A null restaurant reports "nearby".
            put("preference_type", if (restaurant != null && restaurant.isHighlighted) "favorites" else "nearby")
            if (cart != null) {
                val deliveryMode = cart.deliveryMode
                // With no delivery mode, order_type is still sent as an empty string, but
                // pickup_type is left out.
                val orderType = deliveryMode?.orderTypeName(cart.hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupTypeName()) }
                restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }

                if (!cart.timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }

                put("value", amount(cart.subtotal.toFloat()))

                // Here index is the 0-based position in the cart, while ViewMenuItem sends a
                // 1-based position within the category. Price is left at its 0f default.
                val products = cart.products.mapIndexed { index, product ->
                    Product(
                        product.name,
                        product.productId?.stringValue,
                        product.chainProductId,
                        index = index,
                        options = product.choiceNames(),
                        qty = product.quantity,
                        rewardGuided = product.source == "smart-cross-sell-product",
                        slug = restaurant?.slugPath
                            ?: "",
                        isPersonalizedMenu = isPersonalizedMenu ?: false
                    ).toMutableMap()
                }
                // Items go out as an array of maps, not as a List.
                put("items", products.toTypedArray())
                cart.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            }
            // Currency is sent even when there is no cart and no value.
            put("currency", "USD")
            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            // The key is written even when basketId is null, so it is always present.
            put("basket_id", basketId)
        }
    }

    data class ViewCategoryListEvent(
        val categories: List<CategoryItem>,
        val restaurant: Restaurant?,
        val cart: Cart2?
    ) : AnalyticsModel() {
        override val eventName: String = "view_category_list"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("items", categories.map { it.toMutableMap() }.toTypedArray())

            cart?.run {
                val deliveryMode = this.deliveryMode
                val orderType = deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupTypeName()) }

                if (!timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }
            }

            restaurant?.run {
                // Unlike ViewCartEvent, the slug is added here without an emptiness check.
                put("location_selected", slugPath)
                if (isHighlighted) put("preference_type", "favorites") else put("preference_type", "nearby")
            }
            put("destination", "/menu")
            put("destination_text", "Start Order".lowercase())
        }
    }

    data class CategoryItem(
        private val name: String,
        private val restaurant: Restaurant,
        private val basketId: String?,
        private val order: Int
    ) {
        /**
         * The name is lowercased inside Product, so "Soups" is sent as "categoryitem/soups", and
         * order is used as the index.
         */
        fun toMutableMap(): MutableMap<String, Any?> =
            Product(name = "CategoryItem/$name", slug = restaurant.slugPath, index = order).toMutableMap()
    }

    data class ViewMenuItem(
        val restaurant: Restaurant,
        val category: CategoryUIModel,
        val product: MenuProductUIModel,
        val cart: Cart2? = null,
        val isPersonalizedMenu: Boolean? = null,
        val rewardGuided: Boolean = false
    ) : AnalyticsModel() {
        override val eventName: String = "view_item"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            val itemListId = category.name ?: ""
            // Product lowercases this value, so "Salads" becomes "menu: salads". A null category
            // name gives "menu: ".
            val itemListName = if (isPersonalizedMenu == true) "Home: $itemListId" else "Menu: $itemListId"
            // 1-based position of the product within its category, 0 when it is not listed there
            val index = category.menuProducts?.indexOfFirst { it.id == product.id }?.plus(1)

            // The arguments are positional and follow Product's constructor order, so
            // product.analyticsVariant lands in options. Reordering Product's parameters would
            // silently move values between keys.
            val products = arrayOf(
                Product(
                    product.name,
                    product.id?.stringValue,
                    product.chainProductId?.stringValue,
                    product.cost?.toFloat() ?: 0f,
                    restaurant.slugPath,
                    itemListId,
                    itemListName,
                    product.analyticsVariant,
                    index,
                    product.quantity,
                    isPersonalizedMenu ?: false
                ).toMutableMap()
            )
            put("items", products)
            put("currency", "USD")
            put("location_selected", restaurant.slugPath)
            put("preference_type", if (restaurant.isHighlighted) "favorites" else "nearby")

            cart?.run {
                val deliveryMode = this.deliveryMode
                val orderType = deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                put("order_type", orderType)
                deliveryMode?.let { put("pickup_type", it.pickupTypeName()) }
                if (!timeWanted.isNullOrEmpty()) {
                    put("order_time_preference", "scheduled")
                } else {
                    put("order_time_preference", "get it asap")
                }
            }

            put("destination", "/menu")
            put("destination_text", "Start Order".lowercase())
            put("reward_guided", rewardGuided)
        }

    }

    
    /**
     * Unset fields fall back to these defaults: quantity 1, price 0, and empty slug and options.
     */
    data class Product(
        private val name: String,
        private val id: String? = null,
        private val chainId: String? = null,
        private val price: Float? = 0.0f,
        private val slug: String? = "",
        private val itemListId: String? = null,
        private val itemListName: String? = null,
        private val options: String? = "",
        private val index: Int? = null,
        private val qty: Int? = 1,
        private val isPersonalizedMenu: Boolean = false,
        private val rewardGuided: Boolean = false
    ) {

        fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            // The suffix is appended after lowercasing, so "Turkey Club" on a personalized menu
            // becomes "turkey club (for you)".
            put("item_name", "${name.lowercase()}${if (isPersonalizedMenu) " (for you)" else ""}")
            put("item_id", id)
            put("chain_id", chainId)
            put("price", price)
            put("location_id", slug)
            put("item_list_id", itemListId?.lowercase())
            put("item_list_name", itemListName?.lowercase())
            put("options", options)
            // The index is sent as a Double, so 3 becomes 3.0. A null index stays null.
            put("index", index?.toDouble())
            put("quantity", qty)
            put("reward_guided", rewardGuided)
            // Every item carries the fixed "brand" section color.
            put("section_color", "brand")
        }
    }
}
