/*
 * Lays out the checkout price breakdown as six label-and-amount rows: subtotal, estimated tax,
 * delivery fee, tip, discount and total. OrderSummarySection only chooses each row's flags, and
 * SummaryRow does the work: it decides whether its row shows, picks the colour and weight, and
 * formats the amount as currency. The caller supplies every amount, including the total, and
 * nothing here adds them up. When an amount changes, the row fades the old figure out and the new
 * one in.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
fun OrderSummarySection(
    subtotal: Double,
    estimatedTax: Double,
    tip: Double,
    total: Double,
    deliveryFee: Double,
    discount: Double
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.space5, vertical = dimens.space4)
            .testTag("checkout_order_summary"),
    ) {
        // showLabel keeps the subtotal and tax rows on screen even when their amount is 0.0.
        SummaryRow(
            label = stringResource(R.string.subtotal_label),
            value = subtotal,
            showLabel = true,
            tag = "sub_total"
        )

        SummaryRow(
            label = stringResource(R.string.checkout_estimated_tax_label),
            value = estimatedTax,
            showLabel = true,
            tag = "estimated_tax"
        )

        // The delivery fee and tip rows have no flags, so they animate out of view when their
        // amount is 0.0.
        SummaryRow(
            label = stringResource(R.string.delivery_fee_label),
            value = deliveryFee,
            tag = "delivery_fee"
        )

        SummaryRow(
            label = stringResource(R.string.checkout_tip_label),
            value = tip,
            tag = "tip"
        )
        // The row itself puts a minus sign in front of the discount amount, so the discount is
        // passed in as given.
        SummaryRow(
            label = stringResource(R.string.checkout_discount_label),
            value = discount,
            isDiscount = true,
            tag = "discount_applied"
        )
        // With isTotal set, the total row is always shown and its amount is drawn in bold.
        SummaryRow(
            label = stringResource(R.string.checkout_total_label),
            value = total,
            isTotal = true,
            tag = "total"
        )
    }
}

/**
 * The tag is used as a prefix for the label's test tag; with the default empty tag, that test tag
 * is just "_label".
 */
@Composable
fun SummaryRow(
    label: String,
    value: Double,
    isTotal: Boolean = false,
    isDiscount: Boolean = false,
    showLabel: Boolean = false,
    tag: String = ""
) {
    // Rows with a zero amount are hidden unless they are the total or always shown
    val visibility by remember(value, isTotal, showLabel) {
        // For example, a tip of 0.0 with neither flag set gives false, so the row is hidden, while
        // a subtotal of 0.0 with showLabel gives true and shows a formatted zero.
        derivedStateOf { value != 0.0 || isTotal || showLabel }
    }
    // The discount check comes first, so a row flagged as both discount and total is drawn in
    // Blue.
    val color = remember(isDiscount, isTotal) {
        when {
            isDiscount -> Blue
            isTotal -> DarkGrey
            else -> NeutralGrey
        }
    }
    // Only the amount takes this weight, because the label is always bold.
    val fontWeight = remember(isTotal) {
        if (isTotal) FontWeight.Bold else FontWeight.Normal
    }
    // The row animates in or out when the visibility flips, instead of being added or removed at
    // once.
    AnimatedVisibility(visible = visibility) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.space2, vertical = dimens.space1)
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = label,
                modifier = Modifier.testTag(tag + "_label"),
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )

            // In tween(90, 90) the fade-in lasts 90 ms after a 90 ms delay, while the fade-out
            // starts at once and also lasts 90 ms, so the old amount is gone before the new one
            // appears.
            AnimatedContent(
                targetState = value,
                transitionSpec = {
                    fadeIn(animationSpec = tween(90, 90)) togetherWith
                            fadeOut(animationSpec = tween(90))
                }, label = "${tag}_amount_animation"
            ) { it ->
                val currencyString = if (isDiscount) {
                    "-${it.toCurrencyString()}"
                } else {
                    // Non-discount amounts are formatted with no sign added.
                    it.toCurrencyString()
                }

                // Only the amount text has no test tag; the label is tagged.
                Text(
                    text = currencyString,
                    color = color,
                    fontWeight = fontWeight,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
