package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.billing.OrderTimePreference

/**
 * Each subclass pairs a fixed eventName with the key/value payload built by toMutableMap.
 */
sealed class AnalyticsModel {
    abstract val eventName: String

    data class GenericModalViewedEvent(
        val restaurant: Restaurant?,
        val orderType: String,
        val pickupType: String,
        val orderTimePreference: OrderTimePreference,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String
    ) : AnalyticsModel() {
        override val eventName: String = "modal_viewed"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("order_type", orderType.lowercase())
                toRestaurantAnalyticsMap(restaurant)

                put("pickup_type", pickupType)

                // Every value other than ASAP, including any added later, is reported as
                // "scheduled", so only two labels are ever sent.
                if (orderTimePreference == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }

                // lowercase() uses the invariant locale, so the sent text does not change with the
                // device language.
                put("destination", destination.lowercase())
                put(
                    "destination_text",
                    destinationText.lowercase()
                )
                put("modal_type", modalType.lowercase())
                put("modal_title", modalTitle.lowercase())
                put("modal_content", modalContent.lowercase())
            }
        }
    }

    /**
     * Carries the same fields and builds the same keys as GenericModalViewedEvent; only eventName
     * tells a modal action apart from a modal view.
     */
    data class GenericModalActionEvent(
        val restaurant: Restaurant?,
        val orderType: String,
        val pickupType: String,
        val orderTimePreference: OrderTimePreference,
        val destination: String,
        val destinationText: String,
        val modalType: String,
        val modalTitle: String,
        val modalContent: String
    ) : AnalyticsModel() {
        override val eventName: String = "modal_action"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("order_type", orderType.lowercase())
                toRestaurantAnalyticsMap(restaurant)

                put("pickup_type", pickupType)

                if (orderTimePreference == OrderTimePreference.ASAP) {
                    put("order_time_preference", "get it asap")
                } else {
                    put("order_time_preference", "scheduled")
                }

                put("destination", destination.lowercase())
                put(
                    "destination_text",
                    destinationText.lowercase()
                )
                put("modal_type", modalType.lowercase())
                put("modal_title", modalTitle.lowercase())
                put("modal_content", modalContent.lowercase())
            }
        }
    }

}
