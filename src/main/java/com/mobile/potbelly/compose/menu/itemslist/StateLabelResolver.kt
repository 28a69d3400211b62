/*
 * Implements a one-argument function whose body is chosen by kind. Kinds 0 and 1 apply constraints
 * to a BasketProduct using the expanded and compact flags, while every other kind maps a
 * CardScreenState to a label string or null.
 */
package com.mobile.potbelly.compose.menu.itemslist

import basket.BasketProduct
import checkout.CardScreenState
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.menu.product.applyProductConstraints
import util.DateTimeUtils2

// Shared lambda body; [kind] selects which one runs.
internal class StateLabelResolver(
    val kind: Int,
    val expanded: Boolean,
    val compact: Boolean,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> applyConstraints(expanded, compact, p as BasketProduct)
        1 -> applyProductConstraints(
            expanded,
            compact,
            p as BasketProduct
        )

        // Kind 2 yields a label only when neither flag is set. The first payment method's type
        // picks the label, and an empty list gives a null type and so the stored-card label.
        2 -> {
            val state = p as CardScreenState
            if (!expanded && !compact) {
                val first = state.paymentMethods.firstOrNull()?.type
                if (first == "card") DateTimeUtils2.getString(R.string.payment_method_applepay) else DateTimeUtils2.getString(
                    R.string.payment_method_storedcard
                )
            } else {
                null
            }
        }

        else -> {
            // This branch differs from kind 2 only when compact is set without expanded, which
            // gives the pickup label. When expanded is set, with or without compact, the result is
            // null.
            val state = p as CardScreenState
            if (!expanded) {
                if (compact) {
                    DateTimeUtils2.getString(R.string.label_pickup)
                } else {
                    val first = state.paymentMethods.firstOrNull()?.type
                    if (first == "card") DateTimeUtils2.getString(R.string.payment_method_applepay) else DateTimeUtils2.getString(
                        R.string.payment_method_storedcard
                    )
                }
            } else {
                null
            }
        }
    }
}
