package com.mobile.potbelly.utils.analytics

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import app.catalog.Restaurant
import order.Cart

// Meal builder, message, network and offer event types, and how each turns into a map.
// The abstract toMutableMap() and the Product class are declared with the other members of AnalyticsModel.
sealed class AnalyticsModel {

    data class MealBuilderNextStepEvent(
        val product: MenuProductUIModel?,
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cart: Cart?,
        val currentStep: String,
        val nextStep: String,
        val destination: String,
        val destinationText: String,
        val isPersonalizedMenu: Boolean? = null
    ) : AnalyticsModel() {
        override val eventName: String = "meal_builder_next_step"
        override fun toMutableMap(): MutableMap<String, Any?> {
            // LinkedHashMap keeps keys in the order they are put.
            return LinkedHashMap<String, Any?>().apply {
                // "items" is always a one-element array holding one product map. With a null
                // product, the text fields are "" and cost is 0f.
                put(
                    "items",
                    listOf(
                        Product(
                            name = product?.name.orEmpty(),
                            id = product?.id?.value().orEmpty(),
                            chainProductId = product?.chainProductId?.value(),
                            cost = product?.cost?.toFloat() ?: 0f,
                            parentId = restaurant?.slugPath.orEmpty(),
                            category = category?.name ?: "",
                            categoryPath = if (isPersonalizedMenu == true) {
                                "Home: ${category?.name ?: ""}"
                            } else {
                                "Menu: ${category?.name ?: ""}"
                            },
                            isPersonalizedMenu = isPersonalizedMenu ?: false
                        ).toMutableMap()
                    ).toTypedArray()
                )
                // A null cart leaves out all three order keys. A null deliveryMode still writes
                // order_type as "" but leaves out pickup_type.
                cart?.let { cart ->
                    val deliveryMode = cart.deliveryMode
                    put("order_type", deliveryMode?.labelFor(cart.hasCateringMenu) ?: "")
                    if (deliveryMode != null) {
                        put("pickup_type", deliveryMode.label())
                    }
                    // A timeWanted that is null or empty counts as "get it asap".
                    put(
                        "order_time_preference",
                        if (cart.timeWanted.isNullOrEmpty()) "get it asap" else "scheduled"
                    )
                }
                // A null restaurant leaves out both keys. A highlighted restaurant is reported as
                // "favorites".
                restaurant?.let { restaurant ->
                    put("preference_type", if (restaurant.highlighted) "favorites" else "nearby")
                    put("location_selected", restaurant.slugPath)
                }
                // lowercase() is locale-independent, so these values come out the same on every
                // device locale.
                put("destination", destination.lowercase())
                put("destination_text", destinationText.lowercase())
                put("current_step", currentStep.lowercase())
                put("next_step", nextStep.lowercase())
            }
        }
    }

    object NetworkEvents {
        const val NETWORK_TRAFFIC_FAILURE = "network_traffic_failure"
    }

    data class MessageOpenEvent(
        val messageType: String,
        val messageSource: String,
        val messageTitle: String,
        val messageBody: String,
        val campaignName: String,
        val deeplink: String,
        val destination: String,
    ) : AnalyticsModel() {
        override val eventName: String = "message_open"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("message_type", messageType.lowercase())
                put("message_source", messageSource.lowercase())
                // Title, body and campaign keep their case. The other message fields are
                // lowercased.
                put("message_title", messageTitle)
                put("message_body", messageBody)
                put("campaign_name", campaignName)
                put("message_url", deeplink.lowercase())
                put("destination", destination.lowercase())
            }
        }
    }

    data class OfferAddedToOrderEvent(
        val offerName: String,
        val methods: String
    ) : AnalyticsModel() {

        override val eventName: String = "offer_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
                // The methods value goes under the singular key "method".
                put("method", methods.lowercase())
            }
        }
    }

    data class OfferScanInShopEvent(
        val offerName: String
    ) : AnalyticsModel() {
        override val eventName: String = "offer_scan_in_shop"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
            }
        }
    }

    data class OfferRemovedFromOrderEvent(
        val offerName: String
    ) : AnalyticsModel() {
        override val eventName: String = "offer_removed_from_order"
        override fun toMutableMap(): MutableMap<String, Any?> {
            return LinkedHashMap<String, Any?>().apply {
                put("offer_name", offerName)
            }
        }
    }

}
