package com.mobile.potbelly.utils.analytics

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import app.catalog.Restaurant
import delivery.Cart
import java.util.Locale

// Analytics events, each with its event name and the parameters it reports.
sealed class AnalyticsModel {

    data class DeliveryAddressSearchEvent(val isAddressFound: String) : AnalyticsModel() {
        override val eventName: String
            get() = "delivery_address_search"

        /**
         * Each call builds a new map, so callers may add keys without touching other events.
         */
        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("address_found", isAddressFound)
            }
    }

    data class CustomizeItemEvent(
        val productId: String,
        val productSku: String,
        val productName: String,
        val newSelection: String,
        val group: ProductOptionGroupUIModel,
        val restaurant: Restaurant?,
        val cart: Cart?,
    ) : AnalyticsModel() {
        override val eventName: String
            get() = "customize_item"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("id", productId)
                // The product_id key carries the SKU, while id carries productId.
                put("product_id", productSku)
                put("product_name", productName)
                // Only options whose checked value is true are kept, so null options and unset
                // flags are skipped. Checked "A" and "B" give "A, B", and a null name adds an
                // empty entry.
                group.options
                    .filter { it?.checked?.value == true }
                    .joinToString(
                        separator = ", ",
                        transform = {
                            it?.name ?: ""
                        }
                    )
                    .ifNotEmpty {
                        put("previous_selection", it)
                    }
                put("new_selection", newSelection)
                put("customized_field", group.description)
                put("destination", "/order_details".lowercase())
                put("destination_text", productName.lowercase())
                cart?.apply {
                    val mode = deliveryMode
                    // A null or empty timeWanted counts as an ASAP order. Any other value is
                    // reported as scheduled.
                    if (timeWanted.isNullOrEmpty()) {
                        put("order_time_preference", "get it asap")
                    } else {
                        put("order_time_preference", "scheduled")
                    }
                    // order_type is always sent, as an empty string when there is no delivery
                    // mode. pickup_type is sent only when a mode exists.
                    put("order_type", mode?.orderTypeLabel(hasCateringMenu) ?: "")
                    if (mode != null) {
                        put("pickup_type", mode.pickupTypeLabel())
                    }
                }
                restaurant?.let {
                    put("location_selected", it.locationName())
                    // Any restaurant that is not a favorite is reported as nearby.
                    if (it.isFavorite) {
                        put("preference_type", "favorites")
                    } else {
                        put("preference_type", "nearby")
                    }
                }
            }
    }

    object Currency {
        const val USD = "USD"
    }

    data class ConvertPerkAddedToOrderEvent(val perkName: String, val perkValue: Int, val methods: String) :
        AnalyticsModel() {
        override val eventName: String
            get() = "convert_perk_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("perk_name", perkName)
                put("perk_value", perkValue)
                // Locale.ROOT keeps the lowercased method the same on every device locale, so the
                // Turkish dotted i cannot change the value.
                put("method", methods.lowercase(Locale.ROOT))
            }
    }

    data class ConvertPerkScanInShopEvent(val perkName: String, val perkValue: Int) : AnalyticsModel() {
        override val eventName: String
            get() = "convert_perk_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("perk_name", perkName)
                put("perk_value", perkValue)
            }
    }

    data class ConvertOfferAddedToOrderEvent(val methods: String, val offerName: String) : AnalyticsModel() {

        override val eventName: String
            get() = "convert_offer_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("offer_name", offerName)
                put("method", methods.lowercase(Locale.ROOT))
            }
    }

    data class ConvertOfferScanInShopEvent(val offerName: String) : AnalyticsModel() {
        override val eventName: String
            get() = "convert_offer_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("offer_name", offerName)
            }
    }
}
