/*
 * Models each payment method as a closed set of subtypes, so code that switches on a Payment can
 * list every case. The card and billing account subtypes build the same month/year expiry text
 * from optional fields.
 */
package com.mobile.potbelly.compose.checkout

/**
 * Represents the available payment methods in the app.
 */
sealed class Payment {

    /** Standard Credit/Debit Card */
    data class CreditDebitCard(
        val lastFour: String,
        val expirationMonth: Int?,
        val expirationYear: Int?
    ) : Payment() {
        fun getExpirationDate(): String {
            var year = expirationYear?.toString() ?: ""
            // A four-digit year such as 2027 keeps only its last two digits, giving 27; shorter
            // years pass through unchanged.
            if (year.length >= 4) {
                year = year.substring(year.length - 2)
            }
            // Months below 10 get a leading zero, so 3 becomes 03; a null month or year leaves
            // that side blank, so only month 3 gives "03/".
            val month = expirationMonth?.let { if (it < 10) "0$it" else it.toString() } ?: ""
            return "$month/$year"
        }
    }

    /** Gift Card */
    data class GiftCard(
        val lastFour: String,
        val balance: Double,
        val supportsTip: Boolean
    ) : Payment()

    /**
     * Represents a Billing Account.
     */
    data class BillingAccount(
        val id: String,
        val type: String,
        val lastFour: String,
        val expirationMonth: Int?,
        val expirationYear: Int?
    ) : Payment() {
        /**
         * Same formatting as the card: month 11 and year 2030 give 11/30.
         */
        fun getExpirationDate(): String {
            var year = expirationYear?.toString() ?: ""
            if (year.length >= 4) {
                year = year.substring(year.length - 2)
            }
            val month = expirationMonth?.let { if (it < 10) "0${it}" else it.toString() } ?: ""
            return "$month/$year"
        }
    }

    /** Represents Google Pay */
    object GooglePay : Payment()
}
