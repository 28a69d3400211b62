/*
 * Pairs each order time mode with a lowercase string value; MANUAL_FIRE's value has no underscore.
 */
package com.mobile.potbelly.compose.orderconfirmation

enum class TimeMode(val value: String) {
    ASAP("asap"),
    ADVANCE("advance"),
    MANUAL_FIRE("manualfire")
}
