/*
 * Renders the selected payment method as a header above a rounded row with an optional card icon,
 * up to two text lines and one trailing action button. The caller supplies all text and callbacks.
 * `isCard` toggles the icon, and `isRemovable` picks whether the button calls `onRemoveClicked` or
 * `onChangeClicked`, so only one of those callbacks can fire at a time. The three previews render
 * a card, a wallet-style entry and a removable gift card through the project's `Preview` wrapper.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.OffWhite
import com.mobile.potbelly.compose.resources.dimens

/**
 * The `header` default calls `stringResource` when the function is called, which works here
 * because default values of a composable are evaluated in composition. `onChangeClicked` has no
 * default, so callers must pass it even when `isRemovable` is true and it will never be invoked.
 */
@Composable
fun PaymentDetail(
    header: String = stringResource(id = R.string.checkout_payment_header),
    isCard: Boolean = false,
    line1: String,
    line2: String,
    onChangeClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onRemoveClicked: () -> Unit = {},
    isRemovable: Boolean = false
) {
    // `mergeDescendants = true` merges the children's semantics into this column's node, so
    // accessibility services can treat the header and detail lines as one element.
    Column(modifier = modifier.fillMaxWidth().semantics(mergeDescendants = true) {}) {
        Text(
            text = header,
            modifier = Modifier.padding(bottom = dimens.paddingSmall),
            color = DarkGrey,
            fontWeight = FontWeight.W900,
            style = MaterialTheme.typography.bodySmall
        )
        // The row height and corner radius both use `space14`. A radius at least half the height
        // gives fully rounded, pill-shaped ends.
        Row(
            modifier = Modifier
                .height(dimens.space14)
                .fillMaxWidth()
                .background(OffWhite, RoundedCornerShape(dimens.space14)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isCard) {
                // `contentDescription` is null, so accessibility skips the icon.
                // `Color.Unspecified` draws the drawable in its own colors instead of a theme
                // tint.
                Icon(
                    painter = painterResource(id = R.drawable.ic_card),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimens.paddingMedium)
                        .size(40.dp)
                        .testTag("payment_icon"),
                    tint = Color.Unspecified
                )
            }
            // `fillMaxHeight` combined with `Arrangement.Center` keeps one or two lines vertically
            // centered inside the fixed-height row.
            Column(
                modifier = Modifier
                    .padding(start = dimens.paddingMedium)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // Blank lines are left out entirely, so the column can hold zero, one or two
                // texts. For example, "Google Pay" with `line2 = ""` yields a single centered
                // line.
                if (line1.isNotBlank()) {
                    Text(
                        text = line1,
                        modifier = Modifier.testTag("payment_line1"),
                        color = DarkGrey,
                        fontWeight = FontWeight.W900,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (line2.isNotBlank()) {
                    Text(
                        text = line2,
                        modifier = Modifier.testTag("payment_line 2"),
                        color = DarkGrey,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Pushes the action button to the end of the row
            Spacer(modifier = Modifier.weight(1f))
            // When true, the button reads "Remove" and calls `onRemoveClicked`. When false, the
            // default, it reads "Change" and calls `onChangeClicked`.
            if (isRemovable) {
                TextButton(
                    onClick = onRemoveClicked,
                    modifier = Modifier
                        .padding(end = dimens.paddingSmall)
                        .testTag("remove_payment_button")
                ) {
                    Text(text = "Remove")
                }
            } else {
                TextButton(
                    onClick = onChangeClicked,
                    modifier = Modifier
                        .padding(end = dimens.paddingSmall)
                        .testTag("change_payment_button")
                ) {
                    Text(text = "Change")
                }
            }
        }
    }
}

@Preview
@Composable
fun SelectedPaymentPreviewCreditCard() = com.mobile.potbelly.compose.utils.Preview {
    // Shows the card icon with both lines filled in and the Change button.
    PaymentDetail(
        isCard = true,
        line1 = "Visa ending in 4242",
        line2 = "Expires 12/30",
        onChangeClicked = {}
    )
}

@Preview
@Composable
fun SelectedPaymentPreviewGooglePay() = com.mobile.potbelly.compose.utils.Preview {
    // Relies on the default `isCard = false` and passes an empty `line2`, so only the one line
    // appears and there is no icon.
    PaymentDetail(
        line1 = "Google Pay",
        line2 = "",
        onChangeClicked = {}
    )
}

@Preview
@Composable
fun SelectedPaymentPreviewGiftCardRemove() = com.mobile.potbelly.compose.utils.Preview {
    // Sets `isRemovable`, so the Remove button appears. Its callback falls back to the empty
    // default.
    PaymentDetail(
        line1 = "Gift Card",
        line2 = "Balance 10.00",
        onChangeClicked = {},
        isRemovable = true
    )
}
