package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.checkout2.Coupon
import app.checkout2.LoyaltyReward
import app.order.Order2
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import com.mobile.potbelly.ui.order.tracking.NotificationEventData

sealed class AnalyticsModel {

    abstract val eventName: String

    abstract fun toMutableMap(): Map<String, Any?>

    data class PromoItem(
        val creativeName: String?,
        val creativeSlot: Int,
        val promotionId: String?,
        val promotionName: String,
        val promoSource: String,
        val campaignName: String = "",
        val variantId: String = ""
    ) {

        fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            creativeName.ifNotEmpty { put("creativeName", it) }
            // Always sent with a prefix: slot 2 becomes "featured_2".
            put("creativeSlot", "featured_${creativeSlot}")
            promotionId.ifNotEmpty { put("promotionId", it) }
            // Empty defaults leave these keys out; non-empty values are lowercased.
            campaignName.ifNotEmpty { put("campaignName", it.lowercase()) }
            variantId.ifNotEmpty { put("variantId", it.lowercase()) }
            put("promotionName", promotionName)
            put("promoSource", promoSource)
        }
    }

    /**
     * Purchase event.
     *
     * @param restaurant Current restaurant.
     * @param payment Selected payment model.
     * @param order Current order.
     * @param menu Current menu.
     * @param coupon Selected coupon.
     * @param rewards Selected loyalty rewards.
     * @param userEmail Current user email.
     * @param basketId User basket ID.
     * @param source User navigation source.
     */
    data class PurchaseEvent(
        val restaurant: Restaurant?,
        val destinationText: String,
        val payment: Payment?,
        val paymentSelectionChanged: Boolean,
        val order: Order2?,
        val menu: MenuUIModel?,
        val coupon: Coupon?,
        val rewards: List<LoyaltyReward>?,
        val userEmail: String,
        val basketId: String?,
        val notificationMetadata: NotificationEventData?,
        val source: String? = null
    ) : AnalyticsModel() {

        override val eventName: String = "purchase"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // These helpers write into this same map, so a later put with the same key replaces
            // whatever they set.
            toOrderAnalyticsMap(order, restaurant, menu)
            toRestaurantAnalyticsMap(restaurant)
            put("destination", "/order_confirmation".lowercase())
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
            // Added even when null, so "basket_id" is always present in the map.
            put("basket_id", basketId)
            put("currency", "USD")
            if (coupon != null && coupon.couponCode.isNotEmpty()) {
                // The "PROMO:" prefix separates coupon codes from the "PERK:" and "SINGLE:" reward
                // labels, which share the "coupon" key.
                coupon.couponCode.ifNotEmpty { put("coupon", "PROMO: $it") }
            } else {
                // Without a coupon, the first selected reward is reported instead
                if (rewards.orEmpty().isNotEmpty()) {
                    // Only the first reward is reported. It is tagged "PERK" when it has a perks
                    // code, otherwise "SINGLE".
                    rewards?.firstOrNull()?.let { reward ->
                        put(
                            "coupon",
                            if (reward.perksCode.isNotEmpty()) "PERK: ${reward.label}" else "SINGLE: ${reward.label}"
                        )
                    }
                }
            }
            toPaymentAnalyticsMap(payment, paymentSelectionChanged)
            // The five message keys are added together or not at all.
            if (notificationMetadata != null) {
                put("message_type", notificationMetadata.messageType)
                put("message_source", notificationMetadata.source)
                put("message_title", notificationMetadata.title)
                put("message_body", notificationMetadata.body)
                put("campaign_name", notificationMetadata.campaignName)
            }
        }
    }

    class RemoveFavoriteButtonClick(
        val order: MenuFavoriteUIModel?
    ) : AnalyticsModel() {

        override val eventName: String = "favorite_button_click"

        override fun toMutableMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Null when there is no order or no products, and then "items" is put as null. _index
            // is the zero-based position in the products list.
            val items = order?.products?.mapIndexed { index, product ->
                Product(
                    itemName = product.name,
                    itemId = product.id?.asString(),
                    chainProductId = product.chainProductId?.asString(),
                    _index = index,
                    brand = "${order.vendorId.asString()}/${order.vendorName}",
                ).toMutableMap()
            }
            put("items", items?.toTypedArray())
            put("currency", "USD")
            // The event name is shared with other favorite clicks, so this value marks it as an
            // unfavorite.
            put("action", "Unfavorite Order")
        }
    }
}
