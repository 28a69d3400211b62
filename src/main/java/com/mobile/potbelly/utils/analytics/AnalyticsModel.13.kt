package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.utils.text.ifNotEmpty

abstract class AnalyticsModel {

    class PerksViewPromotion(val offersList: List<LoyaltyCardData>) :
        AnalyticsModel() {

        override val eventName: String = "view_promotion"
        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // Each offer becomes one nested map and the list is stored as an array, not a
                // List. The position is the zero-based index in offersList, so the third offer
                // reports position 2. An empty offersList still puts ITEMS, as an empty array.
                put(Params.ITEMS, offersList.mapIndexed { index, loyaltyCardData ->
                        PromoItem(
                            "featuredPromo",
                            index,
                            loyaltyCardData.offerId,
                            loyaltyCardData.title.orEmpty(),
                            "paytronix",
                            ""
                        ).toMutableMap()
                    }.toTypedArray()
                )
                // Every offer in this event shares this fixed promo type.
                put(Params.PROMO_TYPE, "Perks - Offers")
            }
        }
    }

    data class PerkAddedToOrderEvent(val perkName: String, val perkValue: Int, val methods: String) : AnalyticsModel() {

        override val eventName: String = "perk_added_to_order"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
                // The method is lowercased, so "Scan" and "scan" report the same value.
                put(Params.METHOD, methods.lowercase())
            }
        }
    }

    data class PerkScanInShopEvent(val perkName: String, val perkValue: Int) : AnalyticsModel() {

        override val eventName: String = "perk_scan_in_shop"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
            }
        }
    }

    data class PerkRemovedFromOrderEvent(val perkName: String, val perkValue: Int) :
        AnalyticsModel() {

        override val eventName: String = "perk_removed_from_order"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put(Params.PERK_NAME, perkName)
                put(Params.PERK_VALUE, perkValue)
            }
        }
    }

    /**
     * Parameters for analytics events.
     */
    object Params {
        /**
         * These strings are the keys actually emitted. Changing a value here changes the key for
         * every event that uses the constant. Names and values do not always match, so read the
         * value before reusing a key.
         */
        const val ACTION = "action"
        const val ADDRESS_FOUND = "address_found"
        const val ADD_ON_NAME = "add_on_name"
        const val ADD_ON_VALUE = "add_on_value"
        const val ALERT_MESSAGE = "alert_message"
        /**
         * Unlike the snake_case keys, this value contains a space and brackets and must be kept
         * exactly.
         */
        const val AMPLITUDE_SCREEN_NAME = "[Amplitude] Screen Name"
        const val BASKET_ID = "basket_id"
        const val BIOMETRICS_SIGNIN_STATUS = "biometrics_signin_status"
        const val BRAND = "brand"
        const val CAMPAIGN_NAME = "campaign_name"
        /**
         * This key is camelCase, while CAMPAIGN_NAME is snake_case, so the two report as separate
         * keys.
         */
        const val CAMPAIGN_NAME_V2 = "campaignName"
        const val CATEGORY = "category"
        const val COUNT_RESULTS = "count_results"
        const val COUPON = "coupon"
        const val COUPON_VALIDATION_RESULT = "coupon_validation_result"
        const val CREATIVE_NAME = "creativeName"
        const val CREATIVE_SLOT = "creativeSlot"
        const val CURRENCY = "currency"
        const val CURRENT_STEP = "current_step"
        const val CUSTOMIZED_FIELD = "customized_field"
        const val DESTINATION = "destination"
        const val DESTINATION_TEXT = "destination_text"
        const val DISCOUNT_APPLIED = "discount_applied"
        const val EMAIL = "email"
        const val ERROR_CATEGORY = "error_category"
        const val ERROR_MESSAGE = "error_message"
        const val ERROR_TYPE = "error_type"
        const val ESTIMATED_TAX = "estimated_tax"
        const val ID = "id"
        const val IS_PERSONALIZED_MENU = "is_personalized_menu"
        const val IS_UPSELL = "is_upsell"
        const val ITEM_NAME = "item_name"
        const val LIST = "list"
        const val LOCATION_SELECTED = "location_selected"
        const val LOGIN_SOURCE = "login_source"
        const val MESSAGE_BODY = "message_body"
        const val MESSAGE_SOURCE = "message_source"
        const val MESSAGE_TITLE = "message_title"
        const val MESSAGE_TYPE = "message_type"
        const val MESSAGE_URL = "message_url"
        const val METHOD = "method"
        const val MODAL_CONTENT = "modal_content"
        const val MODAL_TITLE = "modal_title"
        const val MODAL_TYPE = "modal_type"
        const val NAME = "name"
        const val NETWORK_FAILURE_ERROR_MESSAGE = "network_failure_error_message"
        const val NETWORK_FAILURE_REQUEST_METHOD = "network_failure_request_method"
        const val NETWORK_FAILURE_STATUS_CODE = "network_failure_status_code"
        const val NETWORK_FAILURE_TIMESTAMP = "network_failure_timestamp"
        const val NETWORK_FAILURE_URL = "network_failure_url"
        const val NEW_SELECTION = "new_selection"
        const val OFFER_NAME = "offer_name"
        const val OPTION_SELECTED = "option_selected"
        const val ORDER_TIME_PREFERENCE = "order_time_preference"
        const val ORDER_TYPE = "order_type"
        const val PAYMENT_METHOD = "payment_method"
        const val PAYMENT_SELECTION = "payment_selection"
        const val PERK_NAME = "perk_name"
        const val PERK_VALUE = "perk_value"
        const val PICKUP_TYPE = "pickup_type"
        const val POSITION = "position"
        const val PREFERENCE_TYPE = "preference_type"
        const val PREVIOUS_SELECTION = "previous_selection"
        const val PRODUCT_ID = "product_id"
        const val PROMOTION_ID = "promotionId"
        const val PROMO_SOURCE = "promoSource"
        const val PROMO_TYPE = "promo_type"
        const val QUANTITY = "quantity"
        const val REQUEST_BODY = "request_body"
        const val REQUEST_METHOD = "request_method"
        const val REQUEST_URI = "request_uri"
        const val RESPONSE_BODY = "response_body"
        const val RESPONSE_STATUS_CODE = "response_status_code"
        const val RESPONSE_STATUS_MESSAGE = "response_status_message"
        const val REWARD_GUIDED = "reward_guided"
        const val REWARD_REFERENCE = "reward_reference"
        const val SCHEDULED_TIME = "schedule_time"
        const val SCHEDULED_TODAY = "schedule_today"
        const val SEARCH_TERM = "search_term"
        const val SEARCH_TYPE = "search_type"
        const val SELECTED_REWARD_NAME = "selected_reward_name"
        const val SELECTED_REWARD_REFERENCE = "selected_reward_reference"
        const val SHIPPING = "shipping"
        const val SIGNUP_EMAIL = "signup_email"
        const val SIGNUP_OFFERS = "signup_offers"
        const val SIGNUP_SOURCE = "signup_source"
        /**
         * This value differs from SIGNUP_SOURCE, so the two constants emit different keys.
         */
        const val SIGN_UP_SOURCE = "sigup_source"
        const val SOURCE = "source"
        const val STEP = "step"
        const val SUB_TOTAL = "sub_total"
        const val TIP_PERCENT = "tip_percent"
        const val TOGGLED_TO = "toggled_to"
        const val TOTAL_POINTS = "total_points"
        const val TRANSACTION_ID = "transaction_id"
        const val UPSELL_ITEM_NAME = "upsell_item_name"
        const val UPSELL_LIST = "upsell_list"
        const val UPSELL_MODAL_NAME = "upsell_modal_name"
        const val USER_ID = "user_id"
        const val USER_TYPE = "user_type"
        const val VALUE = "value"
        const val VARIANT = "variant"
        const val VARIANT_ID = "variantId"
        const val ITEM_LIST_ID = "item_list_id"
        const val ITEM_LIST_NAME = "item_list_name"
        const val ITEMS = "items"
        const val NEXT_STEP = "next_step"
        const val PROMOTION_NAME = "promotionName"
        const val PRICE = "price"
        const val PRODUCT_NAME = "product_name"

        const val CURRENT_BASKET_TYPE = "current_basket_type"
        const val CURRENT_BASKET_RESTAURANT_ID = "current_basket_restaurant_id"
        const val CURRENT_BASKET_RESTAURANT_NAME = "current_basket_restaurant_name"
        const val CURRENT_BASKET_ORDER_TIME = "current_basket_order_time"
        const val CURRENT_BASKET_ORDER_TIME_PREFERENCE = "current_basket_order_time_preference"
        const val CURRENT_BASKET_ITEM_NAMES = "current_basket_item"
        const val CURRENT_BASKET_SELECTED_REWARD_NAME = "current_basket_selected_reward_name"
        const val CURRENT_BASKET_SELECTED_REWARD_REFERENCE = "current_basket_selected_reward_reference"
        const val CURRENT_BASKET_ID = "current_basket_id"
    }

    data class OrderSelectPickupTypeEvent(
        val pickupType: DeliveryMode,
        val timeWanted: String?,
        val restaurant: Restaurant?,
        val isCatering: Boolean,
        val destination: String?,
        val destinationText: String?
    ) : AnalyticsModel() {

        override val eventName = "order_select_pickup_type"

        override fun toMutableMap(): MutableMap<String, Any> {
            // The map is typed MutableMap<String, Any>, so a nullable field can only be added
            // after a check. Absent data means a missing key, never a null value.
            return mutableMapOf<String, Any>().also { map ->
                map[Params.PICKUP_TYPE] = pickupType.analyticsPickupType()
                map[Params.ORDER_TYPE] = pickupType.analyticsOrderType(isCatering)
                // A null or empty timeWanted counts as "get it asap". Any other string, even
                // whitespace, counts as "scheduled".
                if (timeWanted.orEmpty().isNotEmpty()) {
                    map[Params.ORDER_TIME_PREFERENCE] = "scheduled"
                } else {
                    map[Params.ORDER_TIME_PREFERENCE] = "get it asap"
                }
                // With no restaurant, neither PREFERENCE_TYPE nor LOCATION_SELECTED is sent.
                if (restaurant != null) {
                    // A highlighted restaurant is reported as a favorite, and any other restaurant
                    // as nearby.
                    map[Params.PREFERENCE_TYPE] = if (restaurant.highlighted) {
                        "favorites"
                    } else {
                        "nearby"
                    }
                    map[Params.LOCATION_SELECTED] = restaurant.slugPath
                }
                // Destination values are lowercased before being stored, so case variants of the
                // same text report as one value.
                destination.ifNotEmpty { map.put(Params.DESTINATION, it.lowercase()) }
                destinationText.ifNotEmpty { map.put(Params.DESTINATION_TEXT, it.lowercase()) }
            }
        }
    }
}
