package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart2
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import java.util.Locale

sealed class AnalyticsModel {

    /**
     * Both null and empty upsellProducts leave upsell_list out of the event.
     */
    data class ViewUpsellModal(
        val cart: Cart2?,
        val restaurant: Restaurant? = null,
        val destination: String?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsellItemName: String?,
        val upsellProducts: List<String>? = emptyList<String>()
    ) : AnalyticsModel() {

        override val eventName: String = "view_upsell_modal"

        override fun toMutableMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            // every cart product is reported as an indexed item
            val items = (cart?.products ?: emptyList()).mapIndexed { index, product ->
                Product(
                    product.id,
                    product.category?.label() ?: "",
                    product.name,
                    product.price?.toFloat() ?: 0f,
                    restaurant?.slugPath ?: "",
                    itemVariant = product.optionsSummary(),
                    index = index,
                    isUpsell = false,
                    isInCart = true
                ).toMutableMap()
            }
            // An absent or empty cart still sends an empty items array.
            put("items", items.toTypedArray())

            //if upsell products are passed, add them to event parameter
            upsellProducts
                .let() { products ->
                    if ((products ?: emptyList()).isNotEmpty()) put("upsell_list", products?.toTypedArray()
                        ?: "")
                }

            // preference_type is always set, so a missing restaurant is reported as "nearby".
            if (restaurant?.highlighted == true) put("preference_type", "favorites")

            else put("preference_type", "nearby")

            // The order_type, pickup_type, location and time keys are added only when a cart
            // exists. Without a delivery mode, order_type is an empty string and pickup_type is
            // left out.
            cart?.let {
                val deliveryType = cart.deliveryMode
                put("order_type", deliveryType?.orderType(cart.hasCateringMenu) ?: "")

                if (deliveryType != null) put("pickup_type", deliveryType.pickupType())

                restaurant?.slugPath.ifNotEmpty { slugPath ->
                    putLocationSelected(slugPath)
                }

                // A null or empty timeWanted counts as an ASAP order.
                if (cart.timeWanted.isNullOrEmpty()) put("order_time_preference", "get it asap")
                else put("order_time_preference", "scheduled")
            }

            destination.ifNotEmpty {
                putDestination(it)
            }

            destinationText.ifNotEmpty {
                putDestinationText(it)
            }

            upsellModalName.ifNotEmpty {
                putUpsellModalName(it)
            }

            upsellItemName.ifNotEmpty {
                putUpsellItemName(it)
            }
        }

        private companion object {
            private fun MutableMap<String, Any>.putLocationSelected(it: String) = put("location_selected", it)

            /**
             * Lowercasing with Locale.ROOT keeps the reported value the same on every device
             * locale; a default-locale lowercase could change letters such as "I" on some locales.
             */
            private fun MutableMap<String, Any>.putDestination(it: String) = put("destination", it.lowercase(Locale.ROOT))

            private fun MutableMap<String, Any>.putDestinationText(it: String) = put("destination_text", it.lowercase(Locale.ROOT))

            private fun MutableMap<String, Any>.putUpsellModalName(it: String) = put("upsell_modal_name", it)

            private fun MutableMap<String, Any>.putUpsellItemName(it: String) = put("upsell_item_name", it)
        }
    }
}
