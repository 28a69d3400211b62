/*
 * Carries the value entered for one billing field, matched by name.
 */
package app.checkout2

data class BillingFieldData(
    val name: String,
    val value: String,
)
