package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * One way to pay the basket (card, gift card, Google Pay), with its fields and the saved accounts.
 */
data class BillingScheme(
    val id: RestaurantId,
    val name: String,
    val type: BillingSchemeType?,
    val canCheckBalance: Boolean,
    val supportsFullAddressCollection: Boolean,
    val supportsSaveOnFile: Boolean,
    val supportsTokens: Boolean,
    val supportsOloPay: Boolean,
    val fields: List<app.checkout2.BillingField>?,
    val accounts: List<app.billing.BillingAccount>?,
)
