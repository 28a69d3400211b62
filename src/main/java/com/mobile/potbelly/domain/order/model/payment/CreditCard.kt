/*
 * Derives the card list's icon, brand name, last digits and MM/YY expiry from the card details
 * typed at checkout; brand icon and name both come from the number's first character alone.
 */
package com.mobile.potbelly.domain.order.model.payment

import com.mobile.potbelly.R

/** A card typed in at checkout, paid with once and saved on file when asked. */
data class CreditCard(
    val cardNumber: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val cvv: String,
    val zip: String,
    val saveOnFile: Boolean = false
) : CardInfo {

    override fun getCardIcon(): Int = when (cardNumber.firstOrNull()) {
        '4' -> R.drawable.img_visa
        '5' -> R.drawable.img_mastercard
        '3' -> R.drawable.img_amex
        '6' -> R.drawable.img_discover
        else -> R.drawable.ic_credit_card
    }

    /**
     * A number shorter than four characters comes back whole, e.g. "12" gives "12".
     */
    override fun getCardSuffix(): String = cardNumber.takeLast(4)

    override fun getDisplayName(): String = when (cardNumber.firstOrNull()) {
        '4' -> "Visa"
        '5' -> "Mastercard"
        '3' -> "Amex"
        '6' -> "Discover"
        else -> "Credit Card"
    }

    /** MM/YY, e.g. "04/27". */
    override fun getFormattedExpiration(): String = "%02d/%02d".format(expiryMonth, expiryYear % 100)
}
