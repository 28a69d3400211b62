/*
 * Holds one billing account as the app's domain model, keeping its identifier as an
 * arbitrary-precision decimal under the alias RestaurantId.
 */
package app.billing

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class BillingAccount(
    val accountId: RestaurantId,
    val accountIdString: String,
    val accountType: String,
    val cardType: String?,
    val cardSuffix: String,
    val description: String,
    val isRemovable: Boolean,
    val expiration: String,
    val balance: BillingBalance?,
    val isDefault: Boolean
)
