package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Each event supplies a fixed eventName and a flat map of parameters built from its fields.
 */
sealed class AnalyticsModel {

    abstract val eventName: String

    abstract fun toMutableMap(): Map<String, Any?>

    data class ChangeOrderDetails(
        val cart: Cart2?,
        val destination: String?,
        val destinationText: String?,
        val restaurant: Restaurant?
    ): AnalyticsModel() {

        override val eventName = "change_order_details"

        public override fun toMutableMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // preference_type is always written: "favorites" only for a highlighted restaurant,
            // "nearby" otherwise, including when restaurant is null.
            restaurant?.takeIf { it.highlighted }?.let {
                map.putPreferenceType(true)
            } ?: map.putPreferenceType(false)

            // With a null cart, every cart-derived key is left out, as is location_selected, even
            // though it comes from restaurant.
            cart?.let {
                val deliveryMode = it.deliveryMode
                // The order type is reported for every cart, empty when no delivery mode is set
                map.putOrderType(deliveryMode, it.hasCateringMenu)
                deliveryMode?.let { mode ->
                    map.putPickupType(mode)
                }
                restaurant?.slugPath?.ifNotEmpty {
                    map.putLocationSelected(it)
                }
                // A null or empty timeWanted reports "get it asap"; any other value reports
                // "scheduled".
                it.timeWanted?.takeIf { it.isEmpty().not() }?.let {
                    map.putOrderTimePreference(true)
                } ?: kotlin.run {
                    map.putOrderTimePreference(false)
                }
            }

            destination?.ifNotEmpty {
                map.putDestination(it)
            }

            destinationText?.ifNotEmpty {
                map.putDestinationText(it)
            }

            return map
        }

        companion object {

            fun MutableMap<String, Any>.putPreferenceType(isPreferred: Boolean) {
                this["preference_type"] = isPreferred.takeIf { it }?.let { "favorites" } ?: run { "nearby" }
            }

            fun MutableMap<String, Any>.putOrderType(mode: DeliveryMode?, hasCateringMenu: Boolean) {
                this["order_type"] = mode?.orderTypeLabel(hasCateringMenu) ?: ""
            }

            fun MutableMap<String, Any>.putPickupType(mode: DeliveryMode) {
                this["pickup_type"] = mode.pickupTypeLabel()
            }

            fun MutableMap<String, Any>.putOrderTimePreference(isScheduled: Boolean) {
                this["order_time_preference"] = when(isScheduled) {
                    true -> "scheduled"
                    false -> "get it asap"
                }
            }

            fun MutableMap<String, Any>.putDestination(destination: String) {
                this["destination"] = destination.lowercase()
            }

            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }

            fun MutableMap<String, Any>.putLocationSelected(locationName: String) {
                this["location_selected"] = locationName
            }

        }

    }

    data class CheckoutChangePaymentEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val tipPct: Int,
        val step: Int,
        val menu: MenuUIModel?
    ): AnalyticsModel() {

        override val eventName = "checkout_change_payment"

        public override fun toMutableMap(): Map<String, Any>  {
            val map = mutableMapOf<String, Any>()
            // Keys written after these two calls replace any same-named entries they set, so this
            // order decides which value is sent.
            map.toCartAnalyticsMap(cart, restaurant, menu)
            map.toRestaurantAnalyticsMap(restaurant)

            map["destination"] = "/change_payment_method".lowercase()
            destinationText.ifNotEmpty {
                map.putDestinationText(it)
            }
            // Currency is fixed and does not depend on the cart or restaurant.
            map["currency"] = "USD"
            map["step"] = step
            cart?.coupon?.couponCode?.ifNotEmpty {
                map.putCoupon(it)
            }
            // Payment fields go in after the checkout fields, and tip_percent is written last, so
            // it always holds tipPct.
            map.toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            map["tip_percent"] = tipPct

            return map
        }

        private companion object {

            fun MutableMap<String, Any>.putCoupon(coupon: String) {
                this["coupon"] = coupon
            }

            /**
             * Uses the same key and lowercasing as ChangeOrderDetails, so the parameter is
             * reported the same way by both events, e.g. "Pickup" becomes "pickup".
             */
            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }
        }

    }

    data class CheckoutFasterToggledEvent(
        val cart: Cart2? = null,
        val restaurant: Restaurant?,
        val destinationText: String,
        val isChecked: Boolean,
        val step: Int?,
        val menu: MenuUIModel?): AnalyticsModel() {

        override val eventName = "checkout_faster_toggled"

        public override fun toMutableMap(): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            // Sent as the strings "true" or "false", not as a Boolean.
            map["toggled_to"] = isChecked.takeIf { it }?.let {"true"} ?: run { "false"}
            map.toCartAnalyticsMap(cart, restaurant, menu)
            map.toRestaurantAnalyticsMap(restaurant)
            map["destination"] = "/contact_info".lowercase()
            destinationText.ifNotEmpty {
                map.putDestinationText(it)
            }
            map["currency"] = "USD"
            cart?.coupon?.couponCode?.ifNotEmpty {
                map.putCoupon(it)
            }
            // step is left out when null, whereas CheckoutChangePaymentEvent always sends it.
            step?.let {
                map["step"] = it
            }
            return map
        }

        private companion object {

            fun MutableMap<String, Any>.putCoupon(coupon: String) {
                this["coupon"] = coupon
            }

            fun MutableMap<String, Any>.putDestinationText(destinationText: String) {
                this["destination_text"] = destinationText.lowercase()
            }
        }

    }

    data class ClearBagAlertEvent(
        val optionSelected: String?,
        val alertMessage: String?
    ) : AnalyticsModel() {

        override val eventName = "clear_bag_alert"

        /**
         * Both keys are always present; a null value is sent as an empty string.
         */
        public override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                optionSelected.orEmpty().lowercase().let { this.put("option_selected", it) }
                alertMessage.orEmpty().lowercase().let { this.put("alert_message", it) }
            }
        }

    }

}
