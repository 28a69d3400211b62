/*
 * Three Google Pay line item types, each with its JSON value, plus a lookup from text.
 */
package com.selnonex.olopay.googlepay

enum class GooglePayLineItemType(
    val value: String,
) {
    Subtotal(value = "SUBTOTAL"),
    LineItem(value = "LINE_ITEM"),
    Tax(value = "TAX");

    companion object {
        fun from(value: String): GooglePayLineItemType? {
            // The input is uppercased before matching, so "line_item" matches LineItem. Unmatched
            // text gives null rather than an exception.
            return when (value.uppercase()) {
                Subtotal.value -> Subtotal
                Tax.value -> Tax
                LineItem.value -> LineItem
                else -> null
            }
        }
    }
}
