package com.mobile.potbelly.utils.analytics

import app.catalog.Restaurant
import checkout.Cart2
import app.checkout2.CartProduct
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.utils.extensions.toIsoFormat
import com.mobile.potbelly.compose.utils.text.ifNotEmpty
import java.time.LocalDateTime

sealed class AnalyticsModel {
    /**
     * These strings are the literal values sent with events, so changing them changes what reports
     * see.
     */
    object UserType {
        const val GUEST = "Guest"
        const val LOGGED_IN = "Logged In"
    }

    object Values {
        const val STANDARD = "standard"
        const val CONTINUE_TO_MENU = "continue to menu"
        const val FALSE = "false"
        const val TRUE = "true"
        const val PAYTRONIX = "paytronix"
        const val FLYBUY = "flybuy"
        const val PUSH_NOTIFICATION = "push notification"
        const val BIOMETRICS = "biometrics"
        const val USER_INPUT = "user input"
        const val SYSTEM = "system"
        const val GO_TO_SETTINGS = "Go to Settings"
        const val DISMISS = "Dismiss"
        const val BIOMETRICS_SIGNIN_ENABLED = "enabled"
        const val BIOMETRICS_SIGNIN_DISABLED = "disabled"
        const val CHOOSE_DIFFERENT_METHOD = "choose a different method"
        const val CREDIT_CARD = "credit card"
        const val GIFT_CARD = "gift card"
        const val GOOGLE_PAY = "google pay"
        const val PAYMENT_MODAL_TYPE = "payment"
        const val RE_ENTER_CARD = "re-enter card"
        const val CONTENTFUL = "contentful"
        const val BRAZE = "braze"
        const val DEFAULT = "default"
    }

    /**
     * Builds the update_schedule_order event properties from the chosen restaurant, cart and
     * scheduled time.
     */
    data class UpdateScheduleOrder(
        val restaurant: Restaurant?,
        val destination: String?,
        val destinationText: String?,
        val cart: Cart2? = null,
        val dateTime: LocalDateTime,
    ) : AnalyticsModel() {
        override val eventName: String = "update_schedule_order"

        override fun toMutableMap() = mutableMapOf<String, Any>().apply {
            with(restaurant) {
                val restaurantHighlighted = this?.highlighted ?: false
                if (restaurantHighlighted) put(
                    "preference_type",
                    "favorites"
                ) else put("preference_type", "nearby")
            }
            // Without a cart, none of the order_type, pickup_type, location_selected,
            // order_time_preference or coupon keys are written.
            cart?.run {
                // order_type is always written when a cart exists, as an empty string if there is
                // no delivery mode.
                put(
                    "order_type",
                    deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                )
                deliveryMode?.let { put("pickup_type", it.pickupTypeName()) }
                restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }
                timeWanted.let {
                    // A null or empty timeWanted counts as an ASAP order; any other value counts
                    // as scheduled.
                    if (it.orEmpty().isEmpty()) put(
                        "order_time_preference",
                        "get it asap"
                    ) else put(
                        "order_time_preference",
                        "scheduled"
                    )
                }
                coupon?.couponCode.ifNotEmpty { put("coupon", it) }
            }

            // ISO timestamp split into its date and time halves
            dateTime.toIsoFormat().split("T").also { it ->
                put("schedule_today", it.first())
                // Splitting on "T" drops the separator, so it is put back here; a value of the
                // form dateTtime gives schedule_today = date and schedule_time = "Ttime". With no
                // "T" in the string, both keys get the whole string.
                put("schedule_time", "T" + it.last())
            }

            // Destination values are lowercased before sending, so casing in the source does not
            // split reported values.
            destination.ifNotEmpty { put("destination", it.lowercase()) }
            destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
        }
    }

    data class UpsellAddedToCart(
        val restaurant: Restaurant?,
        val category: CategoryUIModel?,
        val cart: Cart2? = null,
        val destination: String?,
        val destinationText: String?,
        val upsellModalName: String?,
        val upsell: CartProduct,
        val isUpsell: Boolean = false
    ) : AnalyticsModel() {
        override val eventName: String = "upsell_added_to_cart"

        override fun toMutableMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // items holds an array with a single product map for the upsell item.
                put(
                    "items", listOf(
                        Product(
                            name = upsell.name ?: "",
                            id = upsell.productId?.asString() ?: "",
                            skuID = upsell.chainProductId,
                            price = upsell.totalCost?.toFloat() ?: 0f,
                            locationSelected = restaurant?.slugPath ?: "",
                            category = category?.name ?: "",
                            categoryList = "Menu: ${category?.name.orEmpty()}",
                            isFirstItemAddedOnOrder = false,
                            isUpsell = true
                        ).toMutableMap()
                    ).toTypedArray()
                )
                with(restaurant) {
                    // A null restaurant or a null highlighted flag is reported as "nearby", never
                    // as "favorites".
                    val restaurantFound = (restaurant?.highlighted ?: false)

                    if (restaurantFound) put(
                        "preference_type",
                        "favorites"
                    ) else put("preference_type", "nearby")
                }
                cart?.run {
                    put(
                        "order_type",
                        deliveryMode?.orderTypeName(hasCateringMenu) ?: ""
                    )
                    deliveryMode?.let {
                        put(
                            "pickup_type",
                            it.pickupTypeName()
                        )
                    }
                    restaurant?.slugPath.ifNotEmpty { put("location_selected", it) }
                    timeWanted.let {
                        if (it.orEmpty().isEmpty()) put(
                            "order_time_preference",
                            "get it asap"
                        ) else put(
                            "order_time_preference",
                            "scheduled"
                        )
                    }
                }
                destination.ifNotEmpty { put("destination", it.lowercase()) }
                destinationText.ifNotEmpty { put("destination_text", it.lowercase()) }
                upsellModalName.ifNotEmpty { put("upsell_modal_name", it) }
                put("upsell_item_name", upsell.name)
            }
        }
    }

}
