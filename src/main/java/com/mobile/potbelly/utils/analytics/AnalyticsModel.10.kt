package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.checkout2.Cart2
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

/**
 * Each event supplies a fixed event name and builds a new property map on every call, so callers
 * can add to or change the result.
 */
sealed class AnalyticsModel {

    abstract val eventName : String

    abstract fun toMutableMap(): MutableMap<String, Any?>

    class LoginAttempt(val userId : String? = null, val userType : String, val source : String, val method : String) : AnalyticsModel() {
        override val eventName get() = "login_attempt"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["method"] = method
                // The key is written even when userId is null, so the map holds a null value
                // rather than leaving the key out.
                this["user_id"] = userId
                this["user_type"] = userType
                // Lowercases the source and replaces spaces only, so "Order Ahead" becomes
                // "order_ahead"; tabs and other whitespace are kept.
                this["login_source"] = source.lowercase().replace(" ", "_")
            }
        }

    }

    data class LocationAddToFavoritesEvent(val restaurant: RestaurantUIModel?): AnalyticsModel() {
        override val eventName: String
            get() = "location_add_to_favorites"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                // When restaurant is null the receiver is null, and location_selected is written
                // only inside ifNotEmpty, so the map can stay empty.
                restaurant?.restaurantBrand.ifNotEmpty {
                    put("location_selected", it)
                }
            }
    }

    data class LocationClickStoreDetailsEvent(val restaurant: RestaurantUIModel?): AnalyticsModel() {
        override val eventName: String
            get() = "location_click_store_details"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                restaurant?.restaurantBrand.ifNotEmpty {
                    put("location_selected", it)
                }
            }
    }

    data class InvalidPaymentTokenModalViewedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "modal_viewed"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // Later puts overwrite earlier ones, so a key set by both a helper and an explicit
                // field below keeps the later value; payment is written last and wins.
                toCartAnalyticsMap(cart, restaurant, null)
                toRestaurantAnalyticsMap(restaurant)
                // lowercase() is locale-invariant, so the values do not depend on the device
                // language.
                this["destination"] = destination.lowercase()
                this["destination_text"] = destinationText.lowercase()
                this["modal_type"] = modalType.lowercase()
                this["modal_title"] = modalTitle.lowercase()
                this["modal_content"] = modalContent.lowercase()
                toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            }
        }
    }

    /**
     * Same properties as the viewed event; only the event name differs.
     */
    data class InvalidPaymentTokenModalActionEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "modal_action"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                toCartAnalyticsMap(cart, restaurant, null)
                toRestaurantAnalyticsMap(restaurant)
                this["destination"] = destination.lowercase()
                this["destination_text"] = destinationText.lowercase()
                this["modal_type"] = modalType.lowercase()
                this["modal_title"] = modalTitle.lowercase()
                this["modal_content"] = modalContent.lowercase()
                toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            }
        }
    }
}
