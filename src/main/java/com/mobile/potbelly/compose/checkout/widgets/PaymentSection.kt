/*
 * Renders the checkout payment area, animating between a summary of the chosen payment and a list
 * of ways to add one. PaymentSection resolves its strings and spacing first. AnimatedContent then
 * keys on the payment value. Each non-null variant builds a header and two text lines for
 * PaymentDetail, while null shows PaymentOptions driven by the enable flags and click callbacks.
 * Apart from remembered formatted strings no state is held here; the caller owns the selected
 * payment and responds to each callback.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.lightGrey
import com.mobile.potbelly.compose.utils.text.toCurrencyString

/**
 * The Google Pay, credit and gift card enable flags and click callbacks are read only in the null
 * branch. onChangeClicked goes to every selected-payment branch, and the gift card removal pair
 * only to the gift card branch.
 */
@Composable
fun PaymentSection(
    payment: Payment?,
    onChangeClicked: () -> Unit,
    isGooglePayEnabled: Boolean,
    googlePayClicked: () -> Unit,
    isCreditEnabled: Boolean,
    creditClicked: () -> Unit,
    isGiftCardEnabled: Boolean,
    giftCardClicked: () -> Unit,
    onRemoveGiftCardClicked: () -> Unit,
    isGiftCardRemovable: Boolean
) {
    // Resources are resolved outside AnimatedContent, so every branch reuses the same resolved
    // strings.
    val header = stringResource(R.string.checkout_payment_header)
    val googlePay = stringResource(R.string.checkout_google_pay)
    val creditCard = stringResource(R.string.checkout_credit_card)
    val giftCard = stringResource(R.string.checkout_gift_card)
    // cardNumber and expires are used as String.format patterns below: their placeholders receive
    // the last four digits and the expiry text respectively.
    val cardNumber = stringResource(R.string.checkout_card_number)
    val expires = stringResource(R.string.checkout_card_expires)

    val horizontalSpacing = getDimens().space4
    val spacerModifier = remember { Modifier.padding(horizontal = horizontalSpacing) }

    // The content lambda receives its own payment, which shadows the parameter. During a
    // transition the outgoing content keeps rendering its old value instead of the new one.
    AnimatedContent(
        targetState = payment,
        label = "payment_section_animation"
    ) { payment ->
        when (payment) {
            // Google Pay carries no card details, so line1 is empty and isCard stays at
            // PaymentDetail's default.
            Payment.GooglePay -> {
                PaymentDetail(
                    header = header,
                    line1 = "",
                    line2 = googlePay,
                    onChangeClicked = onChangeClicked,
                    modifier = spacerModifier
                )
            }

            is Payment.BillingAccount -> {
                // Keyed on month and year, so the expiry string is rebuilt only when either
                // changes. With the preview values 12 and 2038 it is computed once.
                val expiresText = remember(payment.expirationMonth, payment.expirationYear) {
                    payment.getExpirationDate()
                }

                val title = remember(payment.lastFour, cardNumber) {
                    // With lastFour "1234", the card number pattern has "1234" substituted into
                    // its placeholder. The cardNumber key also rebuilds the title if the resolved
                    // pattern changes.
                    cardNumber.format(payment.lastFour)
                }

                // Keyed on the formatted expiry, so a new month or year flows through expiresText
                // into this description.
                val description = remember(expiresText, expires) {
                    expires.format(expiresText)
                }

                // Billing accounts use the generic payment header, unlike the credit and debit
                // branch below, which gets the credit card header.
                PaymentDetail(
                    header = header,
                    isCard = true,
                    line1 = title,
                    line2 = description,
                    onChangeClicked = onChangeClicked,
                    modifier = spacerModifier
                )
            }

            is Payment.CreditDebitCard -> {
                val expiresText = remember(payment.expirationMonth, payment.expirationYear) {
                    payment.getExpirationDate()
                }

                val title = remember(payment.lastFour, cardNumber) {
                    cardNumber.format(payment.lastFour)
                }

                val description = remember(expiresText, expires) {
                    expires.format(expiresText)
                }

                // Formatting matches the billing account branch; only the header differs.
                PaymentDetail(
                    header = creditCard,
                    isCard = true,
                    line1 = title,
                    line2 = description,
                    onChangeClicked = onChangeClicked,
                    modifier = spacerModifier
                )
            }

            is Payment.GiftCard -> {
                // The currency-formatted balance takes the place of the expiry line and is cached
                // until balance changes.
                val balanceText = remember(payment.balance) {
                    payment.balance.toCurrencyString()
                }

                val title = remember(payment.lastFour, cardNumber) {
                    cardNumber.format(payment.lastFour)
                }

                // Only this branch passes a removal callback and a removability flag; the other
                // branches leave PaymentDetail's defaults.
                PaymentDetail(
                    header = giftCard,
                    isCard = true,
                    line1 = title,
                    line2 = balanceText,
                    onChangeClicked = onChangeClicked,
                    modifier = spacerModifier,
                    onRemoveClicked = onRemoveGiftCardClicked,
                    isRemovable = isGiftCardRemovable
                )
            }

            // With no payment chosen, a divider is drawn above the add options. accounts is empty
            // here, so onAccountClicked is left as a no-op.
            null -> Column {
                HorizontalDivider(color = lightGrey)
                PaymentOptions(
                    accounts = emptyList(),
                    isCreditEnabled = isCreditEnabled,
                    onAddCreditDebitCardClicked = creditClicked,
                    isGooglePayEnabled = isGooglePayEnabled,
                    onGooglePayClicked = googlePayClicked,
                    shouldShowAddGiftCardOption = isGiftCardEnabled,
                    onAddGiftCardClicked = giftCardClicked,
                    onAccountClicked = { }
                )
            }
        }
    }
}

/**
 * Empty state with Google Pay and credit offered and the gift card option hidden.
 */
@Preview
@Composable
fun PaymentSectionPreviewNoSelected() = PotbellyUITheme {
    PaymentSection(
        payment = null,
        onChangeClicked = { },
        isGooglePayEnabled = true,
        googlePayClicked = { },
        isCreditEnabled = true,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = false
    )
}

/**
 * Billing account summary using the generic header, with expiry month 12 and year 2038 formatted
 * into the second line.
 */
@Preview
@Composable
fun PaymentSectionPreviewBillingAccount() = PotbellyUITheme {
    PaymentSection(
        payment = Payment.BillingAccount(
            id = "key123",
            type = "VISA",
            lastFour = "1234",
            expirationMonth = 12,
            expirationYear = 2038,
        ),
        onChangeClicked = { },
        isGooglePayEnabled = false,
        googlePayClicked = { },
        isCreditEnabled = false,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = false
    )
}

/**
 * Credit or debit card summary under the credit card header.
 */
@Preview
@Composable
fun PaymentSectionPreviewCreditCard() = PotbellyUITheme {
    PaymentSection(
        payment = Payment.CreditDebitCard(
            lastFour = "5555",
            expirationMonth = 6,
            expirationYear = 2026
        ),
        onChangeClicked = { },
        isGooglePayEnabled = false,
        googlePayClicked = { },
        isCreditEnabled = false,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = false
    )
}

/**
 * Gift card summary with the removal control turned off.
 */
@Preview
@Composable
fun PaymentSectionPreviewGiftCard() = PotbellyUITheme {
    PaymentSection(
        payment = Payment.GiftCard(
            lastFour = "1234",
            balance = 250.00,
            supportsTip = true,
        ),
        onChangeClicked = { },
        isGooglePayEnabled = false,
        googlePayClicked = { },
        isCreditEnabled = false,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = false
    )
}

/**
 * Same gift card as above, but isGiftCardRemovable is true, so PaymentDetail receives a removable
 * card.
 */
@Preview
@Composable
fun PaymentSectionPreviewGiftCardRemove() = PotbellyUITheme {
    PaymentSection(
        payment = Payment.GiftCard(
            lastFour = "1234",
            balance = 250.00,
            supportsTip = true,
        ),
        onChangeClicked = { },
        isGooglePayEnabled = false,
        googlePayClicked = { },
        isCreditEnabled = false,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = true
    )
}

/**
 * Google Pay summary, which shows an empty first line and the Google Pay label beneath it.
 */
@Preview
@Composable
fun PaymentSectionPreviewGooglePay() = PotbellyUITheme {
    PaymentSection(
        payment = Payment.GooglePay,
        onChangeClicked = { },
        isGooglePayEnabled = false,
        googlePayClicked = { },
        isCreditEnabled = false,
        creditClicked = { },
        isGiftCardEnabled = false,
        giftCardClicked = { },
        onRemoveGiftCardClicked = { },
        isGiftCardRemovable = false
    )
}
