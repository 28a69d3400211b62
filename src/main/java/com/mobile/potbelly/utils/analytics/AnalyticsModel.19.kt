package com.mobile.potbelly.utils.analytics

import app.checkout2.Cart2
import app.catalog.Restaurant
import com.mobile.potbelly.compose.utils.extensions.toIsoFormat
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf

// This file holds part of the class AnalyticsModel. This part covers reward guidance event variants,
// a save-perk event, a schedule-order event and the screen name constants.
// Used here, declared elsewhere in the class:
//   abstract fun toMutableMap(): MutableMap<String, Any>
//   abstract class RewardGuidanceEvent : AnalyticsModel
//   abstract class RewardGuidanceModalEvent : AnalyticsModel.RewardGuidanceEvent
sealed class AnalyticsModel {

    /**
     * perkValue is an Int and is put in the map as a number, not as text.
     */
    data class SavePerkForLaterEvent(
        val perkName: String,
        val perkValue: Int,
    ) : AnalyticsModel() {

        override fun toMutableMap(): MutableMap<String, Any> =
            mutableMapOf(
                "perk_name" to perkName,
                "perk_value" to perkValue
            )

        /**
         * The event name string is the key the event is reported under. Changing it starts a new
         * event in the reports.
         */
        override val eventName: String = "save_perk_for_later"
    }

    /**
     * Every field is passed straight to RewardGuidanceModalEvent. Data class equals and copy cover
     * only these constructor properties.
     */
    data class RewardGuidanceModalViewedEvent(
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
        override val eventName: String = "reward_guidance_modal_viewed"
    }

    /**
     * Same fields as the modal event, minus the three modal fields.
     */
    data class RewardGuidanceStartedEvent(
        val cart: Cart2?,
        val restaurant: Restaurant?,
        val destination: String,
        val destinationText: String,
        val coupon: String?,
        val rewardReference: String,
        val basketId: String,
    ) : RewardGuidanceEvent(
        cart,
        restaurant,
        destination,
        destinationText,
        coupon,
        rewardReference,
        basketId
    ) {
        override val eventName: String = "reward_guidance_started"
    }

    data class ScheduleOrderEvent(
        val dateTime: LocalDateTime
    ) : AnalyticsModel() {
        override fun toMutableMap(): MutableMap<String, Any> {
            val iso = dateTime.toIsoFormat().split("T")
            return mutableMapOf(
                "schedule_today" to iso.first(),
                "schedule_time" to "T${iso.last()}"
            )
        }

        override val eventName: String = "schedule_order"
    }

    /**
     * Screen labels sent with analytics events. Editing a value renames that screen in the
     * reports.
     */
    object ScreenName {
        const val ADD_PAYMENT_METHOD: String = "Add Payment Method"
        const val ADD_GIFT_CARD: String = "Add Gift Card"
        const val CHECKOUT: String = "Checkout"
        const val ORDER = "Order"
        const val CART_SCREEN: String = "Cart"
        const val RECEIPT_SCREEN: String = "Receipt"
        const val ORDER_CONFIRMATION: String = "Order Confirmation"
        const val PRODUCT_CUSTOMIZATION: String = "Product Customization"
        const val MENU: String = "Menu"
        const val MENU_LIST: String = "Menu List"
        const val CATERING_MENU: String = "Catering Menu"
        const val MENU_CATERING_LIST: String = "Catering Menu List"
        const val HOME: String = "Home"
        const val SCAN: String = "Scan"
        const val OFFER_SCAN: String = "Offer Scan"
        const val COIN_HISTORY: String = "Profile - Coin History"
        const val CREATE_AN_ACCOUNT: String = "Create an Account"
        const val RESET_PASSWORD: String = "Reset Password"
        const val RESET_PASSWORD_SUCCESS: String = "Reset Password Success"
        const val SIGN_IN_FORM = "Sign In Form"
        const val SIGN_UP_FORM = "Sign Up Form"
        const val CONTACT_INFO: String = "Contact Info Form"
        const val DELIVERY_ADDRESS: String = "Delivery Address"
        const val PROFILE: String = "Profile"
        const val MY_ACCOUNT: String = "Profile - My Account"
        const val ORDER_HISTORY: String = "Profile - Order History"
        const val PAYMENT_METHOD: String = "Profile - Payment Methods"
        const val LOCATION: String = "Location"
        const val LOCATION_DETAILS: String = "Location Details"
        const val SEARCH_LOCATION: String = "Search Location"
        const val PAYMENT_OPTIONS: String = "Choose Payment Method"
        const val ORDER_DETAILS: String = "Order Details"
        const val JAILBREAK_DETECTION: String = "Jailbreak Detection"
        const val SPLASH_SCREEN: String = "Splash Screen"
        const val PERKS = "Perks"
        const val REWARD_PRODUCT_SELECTION: String = "Rewards Product Selection"
        const val REWARD_PRODUCT_CUSTOMIZATION: String = "Rewards Product Customization"
        const val GUIDED_REWARDS_PRODUCT_SELECTION: String = "Guided Rewards Product Selection"
        const val GUIDED_REWARDS_PRODUCT_CUSTOMIZATION: String =
            "Guided Rewards Product Customization"
    }

    /**
     * Several keys also appear in ScreenName but with other values (LOCATION is lowercase here,
     * ORDER_HISTORY has no "Profile - " prefix). The two objects are not interchangeable.
     */
    object ScreenNames {
        const val ORDER_AGAIN_HOME = "Order it Again - Homepage"
        const val HOME: String = "Home"
        const val PROFILE: String = "Profile"
        const val RECEIPT: String = "Receipt"
        const val LOCATION: String = "location"
        const val ORDER_HISTORY: String = "Order History"
        const val MY_ACCOUNT: String = "My Account"
        const val SAVED_CREDIT_CARDS: String = "Saved Credit Cards"
        const val COIN_HISTORY: String = "Coin History"
        const val PAYMENT_METHOD = "Payment Methods"
        const val VIEW_RECEIPT = "View Receipt"
        const val MENU = "Menu"
        /**
         * Not const, because const allows only primitives and String. persistentListOf returns an
         * immutable list, so callers cannot change the shared value.
         */
        val PERKS_TABS: List<String> = persistentListOf(
            "Rewards",
            "Offers",
            "Status"
        )
    }
}
