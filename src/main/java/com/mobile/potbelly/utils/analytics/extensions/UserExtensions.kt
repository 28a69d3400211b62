package com.mobile.potbelly.utils.analytics.extensions

import app.checkout2.Cart2
import app.checkout2.DeliveryMode

/**
 * Extension functions for user information extraction.
 */

/**
 * Gets the user-friendly pickup type label from DeliveryMode.
 *
 * @param isCatering Whether the user is within the catering section
 */
fun getAnalyticsPickupType(isCatering: Boolean, deliveryMode: DeliveryMode): String = when {
    // In Catering: Check delivery mode
    isCatering && (deliveryMode == DeliveryMode.DISPATCH || deliveryMode == DeliveryMode.DELIVERY) -> "catering delivery"
    // Catering is checked first, so any catering mode other than DISPATCH or DELIVERY, including
    // DRIVE_THRU, becomes "catering pickup".
    isCatering -> "catering pickup"

    // Not Catering: Check delivery mode
    deliveryMode == DeliveryMode.DELIVERY -> "delivery"
    // DISPATCH and DELIVERY give the same label.
    deliveryMode == DeliveryMode.DISPATCH -> "delivery"
    deliveryMode == DeliveryMode.DRIVE_THRU -> "drive-thru pickup"
    else -> "in-shop pickup"  // Default for any other mode
}

/**
 * Gets basket_type string from Cart2 for analytics.
 *
 * @return "delivery" | "drive-thru pickup" | "in-shop pickup" | "catering delivery" |
 *         "catering pickup" | "empty" basket type string
 */
fun getBasketType(cart: Cart2?): String {
    // Only a null cart gives "empty"; any cart gets a pickup or delivery label.
    if (cart == null) {
        return "empty"
    }

    val deliveryMode = cart.deliveryMode
    val hasCatering = cart.hasCateringMenu

    return when {
        // Same order and labels as getAnalyticsPickupType, so both functions agree for the same
        // mode and catering flag; change them together.
        hasCatering && (deliveryMode == DeliveryMode.DELIVERY || deliveryMode == DeliveryMode.DISPATCH) ->
            "catering delivery"
        hasCatering -> "catering pickup"
        deliveryMode == DeliveryMode.DELIVERY || deliveryMode == DeliveryMode.DISPATCH ->
            "delivery"
        deliveryMode == DeliveryMode.DRIVE_THRU -> "drive-thru pickup"
        else -> "in-shop pickup"
    }
}
