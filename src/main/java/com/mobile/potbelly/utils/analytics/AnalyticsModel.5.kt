package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Each event supplies a fixed event name and builds a fresh map of its parameters on every call.
 */
sealed class AnalyticsModel {
    abstract fun toMutableMap(): MutableMap<String, Any?>

    abstract val eventName: String

    data class ContinueToMenuEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?
    ) : AnalyticsModel() {

        override val eventName: String = "continue_to_menu"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            // With no cart, only the destination keys can appear; restaurant data is skipped even
            // when the restaurant is present.
            cart?.let { cart ->

                val orderType = cart.deliveryMode?.orderTypeLabel(cart.hasCateringMenu) ?: ""
                put("order_type", orderType)

                restaurant?.let {
                    if (it.highlighted) {
                        put("preference_type", "favorites")
                    } else {
                        put("preference_type", "nearby")
                    }
                    put("location_selected", it.slugPath)
                }

                cart.deliveryMode?.let { deliveryMode ->
                    put("pickup_type", deliveryMode.pickupTypeLabel())
                }

                // A null or empty timeWanted both count as "get it asap".
                if (cart.timeWanted.orEmpty().isEmpty()) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }
            }

            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }
    }

    data class ConfirmUserCheckoutEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val step: Int?,
        val menu: MenuUIModel?,
        val basketId: String?

    ) : AnalyticsModel() {
        override val eventName: String = "confirm_user_checkout"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            // These helpers run first, so any key put below with the same name replaces their
            // value.
            toCartAnalyticsMap(cart, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)

            put("destination", "/checkout".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            this["currency"] = "USD"
            cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            // Unlike "basket_id", "step" is left out entirely when null.
            step?.let {
                this.put("step", it)
            }
            // Always put, so the key is present even with a null value.
            put("basket_id", basketId)
        }
    }

    data class ConfirmPaymentCheckoutEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val step: Int?,
        val menu: MenuUIModel?,
        val basketId: String?
    ) :
        AnalyticsModel() {
        override val eventName: String = "confirm_payment_checkout"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {

            toCartAnalyticsMap(cart, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)

            put("destination", "/order_confirmation".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            this["currency"] = "USD"
            put("basket_id", basketId)
            cart?.coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            step?.let {
                this.put("step", it)
            }
            // Runs last, so payment keys override any earlier key with the same name.
            toPaymentAnalyticsMap(payment, paymentSelectionChanged)
        }

    }


    data class ConvertCoinsEvent(
        val perkName: String,
        val perkValue: Int,
        val methods: String
    ) :
        AnalyticsModel() {
        override val eventName: String = "convert_coins"

        override fun toMutableMap(): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("perk_name", perkName)
            put("perk_value", perkValue)
            put("method", methods.lowercase())
        }
    }

}
