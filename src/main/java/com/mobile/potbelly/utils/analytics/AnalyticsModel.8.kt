package com.mobile.potbelly.utils.analytics

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

/**
 * Each subclass supplies an event name and its parameters as a mutable map. The nested objects
 * hold the shared string values those maps use.
 */
sealed class AnalyticsModel {

    /**
     * Labels for the operation that failed. Formats are mixed as written: most use spaces,
     * SIGN_UP_ERROR uses an underscore, and DY_PRODUCT_NOT_AVAILABLE is camelCase. Editing a value
     * changes the emitted text; renaming a constant does not.
     */
    object ErrorType {
        const val CREATE_CART = "create cart"
        const val VALIDATE_BASKET = "validate basket"
        const val CHANGE_PASSWORD_ERROR = "change password"
        const val GIFT_CARD_BALANCE_ERROR = "gift card balance"
        const val FLYBUY_INITIAL_LOAD = "flybuy initial load"
        const val FLYBUY_USER_INTERACTION = "flybuy user interaction"
        const val DELETING_CARD_ERROR = "deleting card"
        const val SETTING_DEFAULT_CARD_ERROR = "setting default card"
        const val ADD_PRODUCT = "add product"
        const val UPDATE_PRODUCT = "update product"
        const val ADD_UPSELL_PRODUCT = "add upsell"
        const val CART_INFO = "retrieve cart"
        const val LOGIN_ERROR = "login"
        const val SIGN_OUT = "sign out"
        const val REFRESH_TOKEN_ERROR = "refresh token"
        const val SIGN_UP_ERROR = "sign_up"
        const val FETCH_USER_PROFILE_ERROR = "fetch user profile"
        const val UPDATE_USER_PROFILE_ERROR = "update user profile"
        const val RESET_PASSWORD_ERROR = "reset password"
        const val FETCHING_CARDS_ERROR = "fetching cards"
        const val CLOSEST_RESTAURANT_ERROR = "closest restaurant"
        const val DUPLICATE = "duplicate"
        const val CUSTOM_FIELDS = "custom fields"
        const val FAVORITE_ERROR = "favorite"
        const val UNFAVORITE_ERROR = "unfavorite"
        const val TRANSFER_BASKET = "transfer basket"
        const val CALCULATE_PRICE_ERROR = "calculate price error"
        const val EXECUTE_SALE = "execute sale"
        const val EXECUTE_SALE_ERROR = "execute sale error"
        const val GOOGLE_PAY_ERROR = "google pay"
        const val SUBMIT_ORDER_ERROR = "submit order"
        const val SUBMIT_SPLIT_ORDER_ERROR = "submit split order"
        const val CREDIT_CARD_ERROR = "credit card"
        const val UPDATE_HANDOFF = "update handoff"
        const val FAVORITES_TO_CART = "favorites to cart"
        const val RECENTS_TO_CART = "recents to cart"
        const val AVAILABLE_PAYMENT_METHODS_ERROR = "payment methods"
        const val REDEEM_ERROR = "redeem"
        const val PROFILE = "profile"
        const val PERKS = "perks"
        const val MENU = "menu"
        const val FETCH_FAVORITE = "fetch favorite"
        const val RECENTS = "recents"
        const val RESTAURANT = "restaurant"
        const val COIN_HISTORY = "coin history"
        const val UPDATE_TIP_ERROR = "update tip"
        const val PRODUCT = "product"
        const val REMOVE_TIME_WANTED = "remove time wanted"
        const val VALIDATE_REWARDS = "validate rewards"
        const val APPLY_REWARDS = "apply rewards"
        const val REMOVE_REWARDS = "remove rewards"
        const val PROMO_CODE = "promo code"
        const val DISPATCH_ADDRESS = "dispatch address"
        const val FETCH_PRODUCT_OPTIONS = "fetch product options"
        const val DY_PRODUCT_NOT_AVAILABLE = "dyProductNotAvailableInStore"
        const val GET_DYNAMIC_YIELDS_SUGGESTIONS = "get dynamic yields suggestions"
        const val SEARCH_ERROR = "search"
        const val SET_TIME_WANTED = "set time wanted"
        const val FETCH_REWARDS = "fetch rewards"
        const val DELIVERY = "delivery"
        const val FETCH_SALES_CONFIG = "fetch sale config"
    }

    /**
     * Destination paths, each starting with "/". Most use underscores, but SIGN_UP_DESTINATION
     * uses hyphens.
     */
    object EventDestination {
        const val HOME_DESTINATION = "/home"
        const val MENU_DESTINATION = "/menu"
        const val LOCATION_DETAILS_DESTINATION = "/location_details"
        const val BAG_DESTINATION = "/bag"
        const val SIGN_IN_DESTINATION = "/sign_in"
        const val SIGN_UP_DESTINATION = "/create-account"
        const val ORDER_DETAILS_DESTINATION = "/order_details"
        const val PRODUCT_DETAILS_DESTINATION = "/product_details"
        const val SCAN_DESTINATION = "/scan"
        const val RECEIPT_DESTINATION = "/receipt"
        const val PERKS_DESTINATION = "/perks"
        const val REWARDS_DESTINATION = "/rewards"
        const val CHECKOUT_DESTINATION = "/checkout"
        const val CONTACT_INFO_DESTINATION = "/contact_info"
        const val CHANGE_PAYMENT_DESTINATION = "/change_payment_method"
        const val ADD_PAYMENT_DESTINATION = "/add_payment_method"
        const val PROFILE_DESTINATION = "/profile"
        const val ORDER_CONFIRMATION_DESTINATION = "/order_confirmation"
    }

    /**
     * Visible button texts, kept with their exact case and punctuation. REVIEW is all lowercase,
     * unlike the rest.
     */
    object EventDestinationText {
        const val PLACE_ORDER = "Place Order"
        const val CLEAR_BAG = "Clear bag"
        const val CONTINUE = "Continue"
        const val START_ORDER = "Start Order"
        const val DRIVE_THRU = "Drive-thru"
        const val DELIVERY = "Delivery"
        const val IN_SHOP = "In Shop"
        const val APPLY_PROMO = "Apply"
        const val UPDATE = "Update"
        const val USE_CARD = "Use card"
        const val PRODUCT_DETAILS = "Product Details"
        const val CHANGE_QUANTITY = "Change Quantity"
        const val SELECT_AND_CONTINUE = "Select & Continue"
        const val CHECKOUT_DESTINATION = "Checkout"
        const val UPDATE_ORDER = "Update Order"
        const val SELECT_AND_REVIEW = "Select & Review"
        const val EDIT_ITEM = "Edit Item"
        const val ORDER_NOW = "Order now"
        const val CHANGE = "Change"
        const val IM_ON_MY_WAY = "I'm on my way"
        const val IM_HERE = "I'm Here"
        const val I_PICKED_UP_MY_ORDER = "I picked up my order"
        const val ADD_TO_BAG = "Add to bag"
        const val SELECT_ITEM = "Select item"
        const val YOU_MAY_ALSO_LIKE = "You may also like"
        const val ADD_GIFT_CARD = "Add gift card"
        const val FAVORITE = "Favorite"
        const val UNFAVORITE = "Unfavorite"
        const val USE_COINS = "Use Coins"
        const val DETAILS = "Details"
        const val RECENT_ORDER = "Add Recent Order"
        const val REDEEM_ONLINE = "Redeem Online"
        const val CATERING_PICKUP = "Catering Pickup"
        const val CATERING_DELIVERY = "Catering Delivery"
        const val FAST_TOGGLE = "Fast toggle"
        const val REVIEW = "review"
    }

    /**
     * Booleans are reported as the strings "true" and "false", not as Boolean values.
     */
    object EventStatus {
        const val TRUE = "true"
        const val FALSE = "false"
    }

    /**
     * Event names, mostly snake_case. These are const vals, so callers compile the text inline;
     * changing a value means rebuilding every user.
     */
    object Events {
        const val PURCHASE_EVENT = "purchase"
        const val VIEW_RECEIPT = "view_receipt"
        const val OFFER_ADDED_TO_ORDER = "offer_added_to_order"
        const val OFFER_REMOVED_FROM_ORDER = "offer_removed_from_order"
        const val UPSELL_ADDED_TO_CART = "upsell_added_to_cart"
        const val START_ORDER = "start_order"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val CONFIRM_PAYMENT_CHECKOUT = "confirm_payment_checkout"
        const val UPDATE_ORDER = "update_order"
        const val CONTINUE_TO_MENU = "continue_to_menu"
        const val CLEAR_BAG_ALERT = "clear_bag_alert"
        const val MEAL_BUILDER_NEXT_STEP = "meal_builder_next_step"
        const val ADD_ON_SELECTED = "add_on_selected"
        const val ADD_ON_REMOVED = "add_on_removed"
        const val TAP_FEATURE_PROMO = "tap_feature_promo"
        const val VIEW_PROMOTION = "view_promotion"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val FAVORITE_BUTTON_CLICK = "favorite_button_click"
        const val OFFER_SCAN_IN_SHOP = "offer_scan_in_shop"
        const val REORDER = "reorder"
        const val VIEW_PERKS_BENEFITS = "view_perks_benefits"
        const val TAP_CONVERTIBLE_PERK = "tap_convertible_perk"
        const val TAP_PERK = "tap_perk"
        const val CONFIRM_USER_CHECKOUT = "confirm_user_checkout"
        const val CHECKOUT_CHANGE_PAYMENT = "checkout_change_payment"
        const val AUTH_SCAN_IN_SHOP = "auth_scan_in_shop"
        const val SIGN_OUT = "sign_out"
        const val SCHEDULE_ORDER = "schedule_order"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val ADD_TO_CART = "add_to_cart"
        const val EDIT_ITEM_IN_CART = "edit_item_in_cart"
        const val VIEW_UPSELL_MODAL = "view_upsell_modal"
        const val SEARCH = "search"
        const val SELECT_RECENT_ADDRESS = "select_recent_address"
        const val TAP_UPSELL_ITEM = "tap_upsell_item"
        const val CONVERT_PERK_ADDED_TO_ORDER = "convert_perk_added_to_order"
        const val CONVERT_PERK_SCAN_IN_SHOP = "convert_perk_scan_in_shop"
        const val MODAL_VIEWED = "modal_viewed"
        const val MODAL_ACTION = "modal_action"
        const val SIGNUP_FORM_START = "signup_form_start"
        const val CONVERT_OFFER_ADDED_TO_ORDER = "convert_offer_added_to_order"
        const val CONVERT_OFFER_SCAN_IN_SHOP = "convert_offer_scan_in_shop"
        const val REWARD_GUIDANCE_STARTED = "reward_guidance_started"
        const val REWARD_GUIDANCE_COMPLETED = "reward_guidance_completed"
        const val REWARD_GUIDANCE_MODAL_VIEWED = "reward_guidance_modal_viewed"
        const val REWARD_GUIDANCE_MODAL_ACTION = "reward_guidance_modal_action"
        const val REWARD_GUIDANCE_FOLLOWED = "reward_guidance_followed"
        const val CHANGE_ORDER_DETAILS = "change_order_details"
        const val PERK_ADDED_TO_ORDER = "perk_added_to_order"
        const val PERK_REMOVED_FROM_ORDER = "perk_removed_from_order"
        const val SAVE_PERK_FOR_LATER = "save_perk_for_later"
        const val PERK_SCAN_IN_SHOP = "perk_scan_in_shop"
        const val PICKUP_ARRIVED_BUTTON = "pickup_arrived_button"
        const val PICKUP_STARTED_BUTTON = "pickup_started_button"
        const val PICKUP_COMPLETE_BUTTON = "pickup_complete_button"
        const val CHANGE_LOCATION_PREFERENCE = "change_location_preference"
        const val BEGIN_EDIT_ITEM = "begin_edit_item"
        const val BEGIN_COIN_CONVERSION = "begin_coin_conversion"
        const val CONVERT_COINS = "convert_coins"
        const val DELIVERY_ADDRESS_SEARCH = "delivery_address_search"
        const val CUSTOMIZE_ITEM = "customize_item"
        const val UPDATE_SCHEDULE_ORDER = "update_schedule_order"
        const val CHECKOUT_FASTER_TOGGLED = "checkout_faster_toggled"
        const val ORDER_DETAILS_CLICK = "order_details_click"
        /**
         * Unlike its neighbours, this name has a bracketed "[Amplitude]" prefix and spaces. It
         * must stay exactly as written.
         */
        const val SCREEN_VIEWED = "[Amplitude] Screen Viewed"
        const val LOGIN_ATTEMPT = "login_attempt"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
        const val SYSTEM_ERROR = "system_error"
        const val MESSAGE_OPEN = "message_open"
        const val PROFILE_CLICK = "profile_click"
        const val TOP_NAV_CLICK = "top_nav_click"
        const val LOCATION_CLICK_STORE_DETAILS = "location_click_store_details"
        const val LOCATION_ADD_TO_FAVORITES = "location_add_to_favorites"
        const val ADD_PAYMENT_METHOD = "add_payment_method"
        const val ORDER_CLICK_LOCATION_DETAILS = "order_click_location_details"
        const val ORDER_SELECT_PICKUP_TYPE = "order_select_pickup_type"
        const val LOCATION_PERMISSION_MODAL = "tap_location_permission_modal"
        const val SETTINGS_PERMISSION_MODAL = "tap_settings_modal"
        const val VIEW_CATEGORY_LIST = "view_category_list"
        const val ENTER_PROMO_CODE = "enter_promo_code"
        const val VIEW_CART = "view_cart"
        const val FOOTER_CLICK = "footer_click"
        const val ORDER_REMOVE_FROM_FAVORITES = "order_remove_from_favorites"
        const val ORDER_ADD_TO_FAVORITES = "order_add_to_favorites"
        const val UPDATE_PROFILE = "update_profile"
    }

    /**
     * Location and timing preference values, all lowercase with spaces.
     */
    object EventPreference {
        const val NEARBY = "nearby"
        const val GET_IT_ASAP = "get it asap"
        const val SCHEDULED = "scheduled"
        const val FAVORITES = "favorites"
    }

    /**
     * Where an action started. Casing differs between entries: "Bag", "Success" and the "Perks -
     * …" values are capitalised, while the rest are lowercase, some with underscores or camelCase.
     */
    object EventMethods {
        const val BAG = "Bag"
        const val FAIL = "Fail"
        const val SUCCESS = "Success"
        const val CLEAR_BAG = "clear bag"
        const val POST_CHECKOUT = "post checkout"
        const val IN_BAG = "in bag"
        const val IN_CART = "in cart"
        const val DUPLICATE = "duplicate"
        const val EDIT_ITEM = "edit_item"
        const val FEATURED_PROMO = "featuredPromo"
        const val HOME_SCREEN = "home screen"
        const val PERKS_SECTION = "perks section"
        const val UNDO_REMOVE = "undo remove"
        const val PRE_CHECKOUT = "pre checkout"
        const val BIN = "bin"
        const val PERKS_SCREEN = "perks screen"
        const val MEAL_BUILDER_REVIEW = "meal builder review"
        const val FAVORITE_LOCATIONS_SCREEN = "favorite locations list"
        const val ADD_FROM_MENU = "add from menu"
        const val ADD_FROM_FAVORITES = "add from favorites"
        const val ADD_FROM_RECENTS = "add from recents"
        const val ADD_FROM_CATERING_MENU = "add from catering menu"
        const val HOME = "home"
        const val PERKS_TAB = "perks tab"
        const val SCAN_SCREEN = "scan screen"
        const val PERKS_OFFERS = "Perks - Offers"
        const val PERKS_HOME = "Perks - Home"
        const val EXPIRING_REWARDS_HOME = "expiring rewards home"
    }

    /**
     * Action texts in title case; the two dialog answers are full sentences.
     */
    object EventAction {
        const val FAVORITE_ORDER = "Favorite Order"
        const val UNFAVORITE_ORDER = "Unfavorite Order"
        const val CONFIRM_CLEAR_DIALOG = "Yes, continue to Menu"
        const val CANCEL_CLEAR_DIALOG = "No, View Order Details"
    }

    /**
     * Reported when the favorite button is tapped on a recent order. The order may be null;
     * toMutableMap handles that without throwing.
     */
    class FavoriteButtonClick(val order: MenuRecentOrderUIModel?) : AnalyticsModel() {

        override val eventName: String = Events.FAVORITE_BUTTON_CLICK

        /**
         * Builds the event's parameters in a fresh map on every call. With a null order, "items"
         * is stored as null and "value" falls back to 0.0, so the keys are always present.
         */
        override fun toMutableMap(): MutableMap<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                // "items" becomes an array of per-product maps, converted from a list by
                // toTypedArray. It is null when the order or its product list is null. An empty
                // product list gives an empty array, not null.
                put(
                    "items",
                    order?.products?.mapIndexed { index, item ->
                        item.run {
                            // Each product is reported through Product's own map form. The index
                            // is the zero-based position in the order's product list, so the first
                            // product gets 0. Price comes from the item's totalCost and category
                            // from chainProductId.
                            Product(
                                name = name,
                                itemId = id,
                                category = chainProductId,
                                price = totalCost.toFloat(),
                                brand = "${order.vendorId.asString()}/${order.vendorName}",
                                index = index,
                                quantity = quantity
                            ).toMutableMap()
                        }
                    }?.toTypedArray()
                )
                // Currency is always the fixed code "USD", whatever the order holds.
                put("currency", "USD")
                // The subtotal is converted to Float and passed through amount; a missing order or
                // subtotal reports 0.0.
                put("value", order?.subtotal?.let { amount(it.toFloat()) } ?: 0.0)
                // The action is always FAVORITE_ORDER. This class never sends UNFAVORITE_ORDER,
                // even though it is defined alongside.
                put("action", EventAction.FAVORITE_ORDER)
            }
        }
    }
}
