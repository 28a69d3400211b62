/*
 * Holds an account balance with its success flag, message and tip support.
 */
package app.billing

data class BillingBalance(
    val balance: Double,
    val success: Boolean,
    val message: String,
    val supportsTip: Boolean
)
