package com.mobile.potbelly.ui.checkout

import app.billing.BillingAccount
import com.mobile.potbelly.compose.checkout.Payment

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
    val (month, year) = parts
    return Payment.BillingAccount(
        id = this.accountIdString,
        cardType = this.cardType?.name ?: "",
        lastFourDigits = this.cardSuffix,
        expirationYear = year.toInt(),
        expirationMonth = month.toInt()
    )
}
