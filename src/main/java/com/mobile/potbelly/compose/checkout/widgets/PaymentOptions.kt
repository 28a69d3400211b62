/*
 * Builds the checkout list of payment methods with Jetpack Compose: one row for each saved billing
 * account, then optional rows for Google Pay, adding a gift card and adding a credit or debit
 * card, each followed by a light divider. PaymentOptionRow draws every row from a label, a test
 * tag, a click callback and an icon lambda made by the private icon factories. Caller flags set
 * which optional rows appear, and AnimatedVisibility animates rows in and out when a flag changes.
 * Clicks are only forwarded to the caller's callbacks, with the clicked account passed back for
 * saved accounts.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.dimens

/**
 * Sample accounts for PaymentOptionsPreview, passed to Payment.BillingAccount by position, so each
 * value's meaning follows that constructor's parameter order.
 */
val accountsPreviewData = listOf(
    Payment.BillingAccount(
        "1",
        "VISA",
        "0000",
        12,
        30,
    ),
    Payment.BillingAccount(
        "2",
        "Mastercard",
        "1234",
        12,
        28,
    ),
)

/**
 * isStoreOrderingDisabled has a default but sits before onAddGiftCardClicked, so a caller that
 * leaves it out must pass the last callback by name or as a trailing lambda.
 */
@Composable
fun PaymentOptions(
    accounts: List<Payment.BillingAccount>,
    onAccountClicked: (Payment.BillingAccount) -> Unit,
    isGooglePayEnabled: Boolean,
    onGooglePayClicked: () -> Unit,
    isCreditEnabled: Boolean,
    onAddCreditDebitCardClicked: () -> Unit,
    shouldShowAddGiftCardOption: Boolean,
    isStoreOrderingDisabled: Boolean = false,
    onAddGiftCardClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
            .then(
                // Only scrollable when requested by the caller
                if (isStoreOrderingDisabled) {
                    // The scroll state is remembered only inside this branch, so if the flag goes
                    // false and then true again, scrolling restarts at the top.
                    Modifier.verticalScroll(rememberScrollState())
                } else {
                    // The empty Modifier leaves the chain unchanged when the column should not
                    // scroll.
                    Modifier
                }
            )
            .testTag("checkout_payment_options"),
    ) {
        // Accounts appear in list order, and an empty list simply draws no account rows. For
        // example, type "VISA" with lastFour "0000" gives the label "VISA...0000".
        accounts.forEach {
            // All account rows share one test tag, so tests tell them apart by index. The click
            // lambda captures this loop's account, so the callback gets the exact row's account.
            PaymentOptionRow(
                icon = accountIcon(),
                text = "${it.type}...${it.lastFour}",
                testTag = "checkout_payment_account",
                onClick = { onAccountClicked(it) },
            )

            HorizontalDivider(color = LightGrey)
        }

        // Inside a Column this is the ColumnScope variant, which by default expands and fades
        // vertically. The optional rows always keep this order: Google Pay, gift card, then card.
        AnimatedVisibility(
            visible = isGooglePayEnabled,
        ) {
            // Wrapping the row and its divider in one Column makes them appear and disappear
            // together as a single animated child.
            Column {
                PaymentOptionRow(
                    icon = googlePayIcon(),
                    text = stringResource(id = R.string.checkout_google_pay),
                    testTag = "checkout_google_pay",
                    onClick = onGooglePayClicked,
                )
                HorizontalDivider(color = LightGrey)
            }
        }

        AnimatedVisibility(
            visible = shouldShowAddGiftCardOption,
        ) {
            Column {
                PaymentOptionRow(
                    icon = plusIcon(),
                    text = stringResource(id = R.string.add_gift_card),
                    testTag = "checkout_add_gift_card",
                    onClick = onAddGiftCardClicked,
                )
                HorizontalDivider(color = LightGrey)
            }
        }

        AnimatedVisibility(
            visible = isCreditEnabled,
        ) {
            Column {
                PaymentOptionRow(
                    icon = plusIcon(),
                    text = stringResource(id = R.string.checkout_add_credit_debit_card),
                    testTag = "checkout_add_credit_card",
                    onClick = onAddCreditDebitCardClicked,
                )
                HorizontalDivider(color = LightGrey)
            }
        }
    }
}

/**
 * Draws one tappable row: a fixed icon slot, a small gap, then semi-bold label text.
 */
@Composable
@Suppress("LongMethod")
fun PaymentOptionRow(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    // Padding is applied before clickable, so the padded margin is outside the touch and ripple
    // area; height then fixes the inner row at dimens.space14.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimens.medium,
                vertical = dimens.spacingSmall,
            )
            .height(dimens.space14)
            .clickable(
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, screen readers announce the icon description and the
                // label together as one button rather than separate elements.
                role = Role.Button
            }
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed 64dp slot starts every label at the same x position whatever the icon's size,
        // even when the icon lambda draws nothing.
        Box(
            modifier = Modifier.width(64.dp),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Spacer(modifier = Modifier.width(dimens.spacingSmall))
        // Each row's label shares this tag, so tests find labels by position under the row's own
        // tag.
        Text(
            text = text,
            modifier = Modifier.testTag("checkout_payment_text"),
            color = DarkGrey,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentOptionRowPreview() {
    PotbellyUITheme {
        PaymentOptionRow(
            text = "Text",
            testTag = "tag",
            onClick = {},
            icon = googlePayIcon(),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentOptionRowBillingAccount() {
    PotbellyUITheme {
        PaymentOptionRow(
            text = "12345789",
            testTag = "tag",
            onClick = {},
            icon = accountIcon(),
        )
    }
}

/**
 * The empty icon lambda shows that the 64dp slot still takes its space with no icon drawn.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentOptionRowNoGooglePayPreview() {
    PotbellyUITheme {
        PaymentOptionRow(
            text = "Testing without google play.",
            testTag = "tag",
            onClick = {},
            icon = { },
        )
    }
}

/**
 * The icon factories return lambdas instead of drawing directly, so PaymentOptionRow runs them
 * inside its centered icon box.
 */
@Composable
private fun accountIcon(): @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.ic_credit_card),
        contentDescription = "debitOrCredit",
    )
}

@Composable
private fun googlePayIcon(): @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.ic_google_pay),
        contentDescription = "google_pay",
    )
}

/**
 * Icon tints the drawable DarkGrey to match the label text, while the Image-based icons keep their
 * drawable's own colors.
 */
@Composable
private fun plusIcon(): @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_plus),
        contentDescription = "plus",
        tint = DarkGrey,
    )
}

/**
 * All optional flags are true here, and isStoreOrderingDisabled keeps its false default, so the
 * preview column does not scroll.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentOptionsPreview() {
    PotbellyUITheme {
        PaymentOptions(
            accounts = accountsPreviewData,
            onAccountClicked = {},
            isGooglePayEnabled = true,
            onGooglePayClicked = {},
            isCreditEnabled = true,
            onAddCreditDebitCardClicked = {},
            shouldShowAddGiftCardOption = true,
            onAddGiftCardClicked = {},
        )
    }
}
