/*
 * Lists the handoff choices, each pairing a drawable resource with a string resource.
 */
package com.mobile.potbelly.compose.order.details

import com.mobile.potbelly.compose.R

enum class HandoffOptions(
    val iconRes: Int,
    val title: Int
) {
    PICK_UP(
        iconRes = R.drawable.ic_pickup_order,
        title = R.string.catering_pickup
    ),
    DELIVERY(
        iconRes = R.drawable.ic_delivery_order,
        title = R.string.delivery
    ),
    CATERING(
        iconRes = R.drawable.ic_catering_order,
        title = R.string.catering_card_title
    );

    companion object {
        /**
         * Matching is exact and case-sensitive, and any name with no matching entry yields
         * PICK_UP, so the result is never null.
         */
        fun fromName(name: String) = entries.find { it.name == name } ?: PICK_UP
    }
}
