/*
 * A parcelable payment method holding an optional bank icon code.
 */
package paymentmethods

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccount(
    val bankIconCode: String?,
) : PaymentMethod
