/*
 * Two Google Pay price statuses, each paired with its JSON value, plus a lenient lookup.
 */
package com.selnonex.olopay.googlepay

enum class GooglePayLineItemStatus(
    val value: String,
) {
    Final(value = "FINAL"),
    Pending(value = "PENDING");

    companion object {
        fun from(value: String): GooglePayLineItemStatus? {
            // The input is uppercased first, so "pending" maps to Pending; any other text returns
            // null.
            return when (value.uppercase()) {
                Pending.value -> Pending
                Final.value -> Final
                else -> null
            }
        }
    }
}
