package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout2.Cart2
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

sealed class AnalyticsModel {

    abstract class RewardGuidanceEvent(
        private val cart: Cart2?,
        private val restaurant: Restaurant?,
        private val destination: String,
        private val destinationText: String,
        private val coupon: String?,
        private val rewardReference: String,
        private val basketId: String,
    ) : AnalyticsModel() {

        override fun toMutableMap(): MutableMap<String, Any> {
            val map = mutableMapOf<String, Any>()

            //COMMON EVENT DETAILS = > order_type, pickup_type, order_time_preference, preference_type
            map["order_type"] = cart?.deliveryMode?.labelFor(cart.hasCateringMenu) ?: ""
            map["pickup_type"] = cart?.deliveryMode?.label() ?: ""
            // A null cart has no timeWanted, so it reports "get it asap" just like an empty time.
            map["order_time_preference"] = if (cart?.timeWanted.isNullOrEmpty()) "get it asap" else "scheduled"
            // A null restaurant counts as "nearby".
            map["preference_type"] = if (restaurant?.highlighted == true) "favorites" else "nearby"
            map["location_selected"] = restaurant?.slugPath ?: ""
            // Destination texts are lowercased, but reward_reference and basket_id keep their
            // original case.
            map["destination"] = destination.lowercase()
            map["destination_text"] = destinationText.lowercase()
            // The coupon key is left out entirely when coupon is null, unlike the keys above.
            coupon?.ifNotEmpty { map.put("coupon", it) }
            map["reward_reference"] = rewardReference
            map["basket_id"] = basketId

            return map
        }
    }

    public data class RewardGuidanceFollowedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String
    ) : RewardGuidanceEvent(
        cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
    ) {
        override val eventName: String = "reward_guidance_followed"
    }

    public data class RewardGuidanceModalActionEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
        val modalType: String?,
        val modalTitle: String?,
        val modalContent: String?
    ) : RewardGuidanceModalEvent(
        cart,
        restaurant,
        destination,
        destinationText,
        coupon,
        rewardReference,
        basketId,
        modalType,
        modalTitle,
        modalContent
    ) {
        override val eventName: String = "reward_guidance_modal_action"
    }

    abstract class RewardGuidanceModalEvent(
        cart: Cart2?,
        restaurant: Restaurant?,
        destination: String,
        destinationText: String,
        coupon: String?,
        rewardReference: String,
        basketId: String,
        private val modalType: String?,
        private val modalTitle: String?,
        private val modalContent: String?
    ) : RewardGuidanceEvent(
        cart, restaurant, destination, destinationText, coupon, rewardReference, basketId
    ) {
        override fun toMutableMap(): MutableMap<String, Any> {
            // The base map is built first so the modal keys are added on top of the common keys.
            val map = super.toMutableMap()
            modalType?.ifNotEmpty { map.put("modal_type", it.lowercase()) }
            modalTitle?.ifNotEmpty { map.put("modal_title", it.lowercase()) }
            modalContent?.ifNotEmpty { map.put("modal_content", it.lowercase()) }
            return map
        }
    }

}
