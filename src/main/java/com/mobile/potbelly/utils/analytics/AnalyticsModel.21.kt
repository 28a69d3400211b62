package com.mobile.potbelly.utils.analytics

import android.os.Bundle
import android.os.Parcelable
import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

// Base type of analytics events: each event supplies its name and a map of parameters.
sealed class AnalyticsModel {

    companion object {
        private const val SIDEBAR = "sidebar"
        private const val CHAIN_PRODUCT_ID = "chain_product_id"
        private const val POSITION = "position"
        private const val MODIFIERS = "modifiers"
        private const val ORDER_TIME = "Order_Time"
        private const val OPTIONS = "options"

        const val ADD_TO_CART = "add_to_cart"
        const val SCREEN_VIEW = "screen_view"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val PURCHASE = "purchase"
        const val APP_FLOW = "app_flow"
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val COUPON_SELECTION = "coupon_selection"
        const val EMAIL_SIGNUP = "email_signup"
        const val ERROR = "error"
        const val PAYMENT_SCREEN = "payment_screen"
        const val PIXEL_EVENT = "pixel_event"
        const val PROFILE_OFFERS = "profile_offers"
        const val REDEEMABLES = "redeemable"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val SELECT_ITEM = "select_item"
        const val SHARE_ITEM = "share_item"
        const val SIGN_OUT = "sign_out"
        const val TAP_ADD_MODIFIERS = "tap_add_modifiers"
        const val TAP_COUPON = "redeemable_selection"
        const val TAP_EDIT_CART = "tap_edit_cart"
        const val VIEW_CART_BUTTON = "view_cart_button"
        const val CLICK_CHECKOUT_BUTTON = "click_checkout_button"
        const val POPUP = "popup"
        const val UPDATE_ORDER = "update_order"
        const val UPDATE_PROFILE = "update_profile"
        const val TAP_UPSELL_ITEM = "tap_upsell_item"
        const val TAP_UPSELL_PRODUCT = "tap_upsell_product"
        const val REMOVE_ADD_MODIFIERS = "remove_add_modifiers"
        const val FILTER_UPSELL_ITEMS = "filter_upsell_items"
        const val CLICK_RESTAURANT = "click_restaurant"
        const val INTRODUCTORY_ANALYTICS = "introductory_analytics"
        const val TOP_NAV_CLICK = "top_nav_click"
        const val NEW_PAYMENT_METHOD = "new_payment_method"

    }

    abstract fun getEventName(): String

    abstract fun toMutableMap(): MutableMap<String, Any>

    /**
     * Copies only Float, Int, String, Double, Boolean, Parcelable and Bundle-array values. Any
     * other type, including null, matches no branch, so its key is left out of the bundle.
     */
    fun toBundle(): Bundle {
        val map = toMutableMap()

        val bundle = Bundle()
        for ((key, value) in map) {
            when (value) {
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Array<*> -> if(value.all { it is Bundle}) bundle.putParcelableArray(key, value.map { it as Bundle }.toTypedArray())
            }
        }
        return bundle
    }


    data class TapUpsellItem(
        val restaurant: Restaurant?,
        val cart: Cart2? = null,
        val destination: String?,
        val category: CategoryUIModel?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsell: MenuProductUIModel,
        val isUpsell: Boolean
    ) : AnalyticsModel() {

        override fun getEventName() = TAP_UPSELL_ITEM

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()
            // With a null cart, "items" is still put, as an empty array. Positions are zero-based,
            // so the first cart line has position 0. A line with no total cost reports a price of
            // 0.
            map.put("items", cart
                    ?.products
                    ?.mapIndexed { index, product ->
                        Product(
                                name = product.name,
                                itemId = product.productId?.asString().orEmpty(),
                                categoryId = product.chainProductId,
                                price = product.totalCost?.toFloat() ?: 0F,
                                brand = restaurant?.slugPath.orEmpty(),
                                position = index,
                                options = product.choiceNames(),
                                isUpsell = false,
                                inCart = true,
                        ).toMutableMap()
                    }.orEmpty().toTypedArray()
            )

            // A null restaurant falls to the else branch and reports "nearby".
            if (restaurant?.highlighted == true) {
                map.put("preference_type", "favorites")
            } else {
                map.put("preference_type", "nearby")
            }

            // All order keys depend on a cart. Without one, order_type, pickup_type,
            // location_selected and order_time_preference are all absent.
            if (cart != null) {
                // A null delivery mode still puts order_type, as an empty string. pickup_type is
                // added only when pickupType() returns non-null.
                map.put("order_type", cart.deliveryMode?.typeName(cart.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { map.put("pickup_type", it) }
                restaurant?.slugPath.ifNotEmpty { map.put("location_selected", it) }

                // A null or empty timeWanted counts as "get it asap".
                val orderTime = cart.timeWanted?.isNotEmpty() == true
                map.put("order_time_preference", if (orderTime) "scheduled" else "get it asap")
            }

            // Destination values are stored lowercased. upsell_modal_name and upsell_item_name
            // keep their case.
            destination.ifNotEmpty { map.put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }
            upsellModalName.ifNotEmpty { map.put("upsell_modal_name", it) }
            map.put("upsell_item_name", upsell.name)

            return map
        }
    }

    class TopNavClick(
        val destinationText: String
    ): AnalyticsModel() {

        override fun getEventName() = TOP_NAV_CLICK

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()

            // The map is empty when destinationText is empty.
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }

            return map
        }
    }

    data class UpdateOrderEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?,
    ) : AnalyticsModel() {

        override fun getEventName() = UPDATE_ORDER

        override fun toMutableMap(): MutableMap<String, Any> {

            val map = mutableMapOf<String, Any>()

            // The order keys here follow the same rules as in TapUpsellItem.
            if (cart != null) {
                map.put("order_type", cart.deliveryMode?.typeName(cart.hasCateringMenu) ?: "")
                cart.deliveryMode?.pickupType()?.let { map.put("pickup_type", it) }

                val orderTime = cart.timeWanted?.isNotEmpty() == true
                map.put("order_time_preference", if (orderTime) "scheduled" else "get it asap")
            }

            if (restaurant != null) {
                if (restaurant.highlighted) {
                    map.put("preference_type", "favorites")
                } else {
                    map.put("preference_type", "nearby")
                }
                // Unlike TapUpsellItem, location_selected is put whenever a restaurant is present,
                // without checking slugPath, and it does not depend on the cart.
                map.put("location_selected", restaurant.slugPath)
            }

            destination.ifNotEmpty { map.put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { map.put("destination_text", it.lowercase()) }

            return map
        }
    }

    class UpdateProfile(
            val userId: String?,
            val signupOffers: Boolean,
            val signupEmail: Boolean
    ) : AnalyticsModel() {

        override fun getEventName() = UPDATE_PROFILE

        override fun toMutableMap(): MutableMap<String, Any> {
            // The user id may be null and is stored as it is.
            val map = mutableMapOf<String, Any?>()
            // A null userId matches no branch in toBundle, so "user_id" is absent from the bundle,
            // while the map still holds the key.
            map.put("user_id", userId)
            map.put("signup_offers", signupOffers)
            map.put("signup_email", signupEmail)
            @Suppress("UNCHECKED_CAST")
            return map as MutableMap<String, Any>
        }
    }

}
