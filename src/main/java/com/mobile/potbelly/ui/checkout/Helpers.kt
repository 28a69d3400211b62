package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount
import com.mobile.potbelly.compose.checkout.Payment
import com.selnonex.olopay.data.IPaymentMethod

/**
 * Converts a stored billing account to a checkout payment, reading the month and year from its expiration.
 * Returns null if the expiration can't be split.
 */
fun BillingAccount.toPayment(): Payment.BillingAccount? {
    val parts = try {
        this.expiration.split("/", "-")
    } catch (e: Exception) {
        return null
    }
    // Expiration is read month first, so "08/27" gives month 8 and year 27. Parts after the second
    // are ignored.
    val (month, year) = parts.takeIf { it.size >= 2 } ?: return null
    return Payment.BillingAccount(
        id = this.accountIdString,
        type = this.cardType ?: "",
        lastFour = this.cardSuffix,
        expirationYear = year.toIntOrNull() ?: return null,
        expirationMonth = month.toIntOrNull() ?: return null
    )
}

/** A card the payment SDK tokenised, as the checkout shows it. */
fun IPaymentMethod.toPayment(): Payment.CreditDebitCard =
    Payment.CreditDebitCard(lastFour = last4, expirationMonth = expirationMonth, expirationYear = expirationYear)

/** An entered gift card, as the checkout shows it: its last four digits and its balance. */
fun GiftCardEvent.toPayment(): Payment.GiftCard =
    Payment.GiftCard(lastFour = cardNumber.takeLast(4), balance = balance, supportsTip = supportsTip)
