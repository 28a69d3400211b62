package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout2.Cart2
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

sealed class AnalyticsModel {

    data class ChangeLocationPreferenceEvent(
        val orderType: String?,
        val preferenceType: String?,
        val isCatering: Boolean
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "change_location_preference"

        override fun toMutableMap(): Map<String, Any?> {
            return mutableMapOf(
                "order_type" to DeliveryMode.forOrderType(orderType ?: "").orderTypeName(isCatering),
                "preference_type" to preferenceType
            )
        }
    }

    data class BeginEditItem(
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cartItem: CartItemUIModel?,
        val cart: Cart2?,
        val method: String?,
        val itemName: String? = null,
        val price: Double? = null,
        val destination: String,
        val destinationText: String,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "begin_edit_item"

        override fun toMutableMap(): Map<String, Any?> {
            val analyticsData = mutableMapOf<String, Any?>()

            // A null isPersonalizedMenu counts as the menu case. A missing category still yields
            // the bare "Menu: " prefix.
            val categoryName = if (isPersonalizedMenu == true) {
                "Home: ${category?.name.orEmpty()}"
            } else {
                "Menu: ${category?.name.orEmpty()}"
            }

            val product = Product(
                itemName = cartItem?.name ?: "",
                productId = cartItem?.productId?.value() ?: "",
                locationAwareItemId = cartItem?.chainProductId?.value(),
                amount = (cartItem?.totalCost ?: 0.0).toFloat(),
                storeUrl = restaurant?.slugPath ?: "",
                category = category?.name.orEmpty(),
                categoryItem = categoryName,
                isPersonalizedMenu = isPersonalizedMenu ?: false,
                isUpsellSource = cartItem?.isUpsellSource ?: false
            )

            // items always holds exactly one product map, passed as an array rather than a list.
            analyticsData["items"] = listOf(product.toMutableMap()).toTypedArray()

            // Handle favorite status
            analyticsData["preference_type"] =
                if (restaurant?.highlighted == true) "favorites" else "nearby"

            // Handle cart details if present
            cart?.let {
                // With no delivery mode, order_type is "" and pickup_type is left out entirely.
                val orderTypeName = it.deliveryMode?.orderTypeName(it.hasCateringMenu) ?: ""
                analyticsData["order_type"] = orderTypeName

                it.deliveryMode?.let { mode ->
                    analyticsData["pickup_type"] = mode.pickupTypeName()
                }

                // location_selected is added only when a cart exists and the slug is non-empty.
                ifNotEmpty(restaurant?.slugPath) { slugName ->
                    analyticsData.put("location_selected", slugName)
                }
                // A null or empty timeWanted is reported as asap.
                if (it.timeWanted.isNullOrEmpty()) {
                    analyticsData["order_time_preference"] = "get it asap"
                } else {
                    analyticsData["order_time_preference"] = "scheduled"
                }
            }

            // Handle destination and destinationText
            analyticsData["destination"] = destination.lowercase()
            analyticsData["destination_text"] = destinationText.lowercase()
            analyticsData["currency"] = "USD"
            // price, when given, wins over the cart item's cost, even if it is 0.0. Otherwise
            // value is baseCost times quantity, e.g. 4.5 × 2 = 9.0. With neither, value is 0.0.
            analyticsData["value"] =
                amount((price ?: cartItem?.baseCost?.let { it * cartItem.quantity } ?: 0.0).toFloat())
            // An explicit itemName of "" does not fall back to the cart item's name, because only
            // null falls back. An empty result leaves item_name out of the map.
            ifNotEmpty(itemName ?: cartItem?.name ?: "") { name ->
                analyticsData.put("item_name", name)
            }
            analyticsData["method"] = method.orEmpty().lowercase()

            return analyticsData
        }
    }

    class BeginCoinConversion : AnalyticsModel() {
        override val eventName: String = "begin_coin_conversion"

        override fun toMutableMap(): Map<String, Any?> {
            return mutableMapOf(
                "destination" to "/rewards".lowercase(),
                "destination_text" to "Use Coins".lowercase()
            )
        }
    }

    class BottomNavClick(
        val destinationText: String
    ) : AnalyticsModel() {
        override val eventName: String = "footer_click"

        override fun toMutableMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // An empty destinationText produces an empty parameter map.
                ifNotEmpty(destinationText) { put("destination_text", it.lowercase()) }
            }
        }
    }

    data class CategoryItem(
        val category: String,
        val position: Int,
        val isPersonalizedMenu: Boolean = false
    ) {
        /**
         * This is not an AnalyticsModel event, so it has no eventName.
         */
        fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf(
                "category" to category,
                "position" to position,
                "is_personalized_menu" to isPersonalizedMenu
            )
        }
    }
}
