/*
 * Shows the checkout section for a second payment source, headed by the remaining balance, and
 * picks a layout from the subtype of the optional Payment. The remaining balance is formatted once
 * into a shared header, and each payment branch passes that header with two detail lines to
 * PaymentDetail. When payment is null, it shows an explanatory message and an add-payment button
 * instead. AnimatedContent is keyed on payment, so switching between payments, or between none and
 * one, animates. A single onChangeClicked callback serves both the change action and the add
 * action, and the previews render each branch.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.ui.buttons.LargeSecondaryButton
import com.mobile.potbelly.compose.utils.text.toCurrencyString

@Composable
fun SecondaryPaymentSection(
    remainingBalance: Double,
    payment: Payment?,
    onChangeClicked: () -> Unit,
    supportsTipping: Boolean,
    isTipEnabled: Boolean = true
) {
    // Keyed on remainingBalance, so the currency formatting reruns only when the amount changes,
    // not on every recomposition.
    val moneyString = remember(remainingBalance) { remainingBalance.toCurrencyString() }

    val remainingBalanceText = stringResource(R.string.checkout_remaining_balance)
    val googlePayText = stringResource(R.string.checkout_google_pay)
    val cardNumberText = stringResource(R.string.checkout_card_number)
    val cardExpiresText = stringResource(R.string.checkout_card_expires)
    // All labels are resolved here, outside the AnimatedContent lambda, so every branch reads the
    // same resolved strings.
    val modifyPaymentText = stringResource(R.string.add_payment_method_title)
    val horizontalMargin = dimens.space4

    // This remember has no keys, so the padding keeps the first horizontalMargin it saw even if
    // dimens.space4 later yields a different value.
    val modifier = remember {
        Modifier.padding(horizontal = horizontalMargin)
    }

    // The resource text is used as a java.lang.String.format pattern, with the currency string as
    // its only argument. Building it here gives every branch the identical header.
    val title = remember(remainingBalanceText, moneyString) {
        java.lang.String.format(
            remainingBalanceText,
            moneyString
        )
    }

    // During a transition, the lambda runs for both the outgoing and the incoming state. Branches
    // therefore read targetPayment rather than payment, so the outgoing content keeps showing its
    // own data.
    AnimatedContent(
        targetState = payment,
        label = "secondary_payment_animation"
    ) { targetPayment ->

        when (targetPayment) {
            is Payment.CreditDebitCard -> {
                // Builds the date with a plain template, so month 12 and year 2030 give "12/2030".
                // No padding is added here.
                val expiration = remember(targetPayment.expirationMonth, targetPayment.expirationYear){
                    "${targetPayment.expirationMonth}/${targetPayment.expirationYear}"
                }
                val cardNumber = remember(cardNumberText,targetPayment.lastFour){
                    java.lang.String.format(
                        cardNumberText,
                        targetPayment.lastFour
                    )
                }
                val expires = remember(cardExpiresText,expiration){
                    java.lang.String.format(
                        cardExpiresText,
                        expiration
                    )
                }

                // Omits isCard, so PaymentDetail's default value applies. Only the billing account
                // branch sets it explicitly.
                PaymentDetail(
                    header = title,
                    line1 = cardNumber,
                    line2 = expires,
                    onChangeClicked = onChangeClicked,
                    modifier = modifier
                )
            }

            is Payment.BillingAccount -> {
                // Formats the expiry and last four digits exactly as the credit/debit card branch
                // does. The two branches differ only in the isCard argument.
                val expiration = remember(targetPayment.expirationMonth, targetPayment.expirationYear){
                    "${targetPayment.expirationMonth}/${targetPayment.expirationYear}"
                }
                val cardNumber = remember(cardNumberText,targetPayment.lastFour){
                    java.lang.String.format(
                        cardNumberText,
                        targetPayment.lastFour
                    )
                }
                val expires = remember(cardExpiresText,expiration){
                    java.lang.String.format(
                        cardExpiresText,
                        expiration
                    )
                }

                PaymentDetail(
                    header = title,
                    isCard = true,
                    line1 = cardNumber,
                    line2 = expires,
                    onChangeClicked = onChangeClicked,
                    modifier = modifier
                )
            }

            // GooglePay is matched by equality rather than with is, and has no per-instance data.
            // line1 is left empty and line2 carries the label.
            Payment.GooglePay -> {
                PaymentDetail(
                    header = title,
                    line1 = "",
                    line2 = googlePayText,
                    onChangeClicked = onChangeClicked,
                    modifier = modifier
                )
            }

            is Payment.GiftCard -> {
                // Uses the same currency helper as the header, so the preview's 10.0 balance
                // renders in the same format as the 12.5 remaining balance.
                val balance = remember(targetPayment.balance){
                    targetPayment.balance.toCurrencyString()
                }
                val number = remember(cardNumberText,targetPayment.lastFour){
                    java.lang.String.format(
                        cardNumberText,
                        targetPayment.lastFour
                    )
                }

                PaymentDetail(
                    header = title,
                    line1 = number,
                    line2 = balance,
                    onChangeClicked = onChangeClicked,
                    modifier = modifier
                )
            }

            // No secondary payment yet: explain why one is needed and offer to add it
            null -> {
                // The gift-card tipping message is chosen only when supportsTipping is false and
                // isTipEnabled is true. Every other combination falls back to the not-enough-funds
                // message. This remember stores a resource ID, and the text itself is resolved at
                // display time.
                val textMessage = remember(supportsTipping, isTipEnabled) {
                    if (!supportsTipping && isTipEnabled) {
                        R.string.checkout_gift_card_does_not_support_tip
                    } else {
                        R.string.checkout_not_enough_funds
                    }
                }

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.space4)
                ) {
                    Text(
                        stringResource(textMessage), modifier = Modifier.padding(
                            bottom = dimens.space2,
                        ), color = darkGrey, fontWeight = FontWeight.W900, style = MaterialTheme.typography.bodySmall
                    )

                    // Reuses onChangeClicked, so the caller handles adding a first payment the
                    // same way as changing one. The test tag lets UI tests find the button.
                    LargeSecondaryButton(
                        text = modifyPaymentText,
                        onClick = onChangeClicked,
                        testTag = "checkout_add_payment_method"
                    )
                }
            }
        }
    }
}

/**
 * All previews fix the remaining balance at 12.5 and vary only the payment and tipping inputs.
 */
@Preview
@Composable
fun SecondaryPaymentSectionPreviewNull() {
    PotbellyUITheme {
        // Because supportsTipping is true, this preview shows the not-enough-funds message.
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = null,
            onChangeClicked = {},
            supportsTipping = true
        )
    }
}

@Preview
@Composable
fun SecondaryPaymentSectionPreviewNoTip() {
    PotbellyUITheme {
        // Because supportsTipping is false and isTipEnabled keeps its default of true, this
        // preview shows the gift-card tipping message.
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = null,
            onChangeClicked = {},
            supportsTipping = false
        )
    }
}

@Preview
@Composable
fun SecondaryPaymentSectionPreviewCreditDebitCard() {
    PotbellyUITheme {
        // Renders the expiry as "12/2030" and passes "1234" to the card-number pattern.
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = Payment.CreditDebitCard(lastFour = "1234", expirationMonth = 12, expirationYear = 2030),
            onChangeClicked = {},
            supportsTipping = true
        )
    }
}

@Preview
@Composable
fun SecondaryPaymentSectionPreviewGooglePay() {
    PotbellyUITheme {
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = Payment.GooglePay,
            onChangeClicked = {},
            supportsTipping = true
        )
    }
}

@Preview
@Composable
fun SecondaryPaymentSectionPreviewGiftCard() {
    PotbellyUITheme {
        // The gift card balance of 10.0 is below the 12.5 remaining balance shown in the header.
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = Payment.GiftCard(lastFour = "1234", balance = 10.0, supportsTip = true),
            onChangeClicked = {},
            supportsTipping = true
        )
    }
}

@Preview
@Composable
fun SecondaryPaymentSectionPreviewBillingAccount() {
    PotbellyUITheme {
        // Uses the same last four digits and expiry as the card preview, so the two renderings can
        // be compared directly.
        SecondaryPaymentSection(
            remainingBalance = 12.5,
            payment = Payment.BillingAccount(id = "1", type = "VISA", lastFour = "1234", expirationMonth = 12, expirationYear = 2030),
            onChangeClicked = {},
            supportsTipping = true
        )
    }
}
