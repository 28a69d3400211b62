package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * fields and accounts are untyped lists, so their elements need a cast before use.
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
    val fields: List<*>?,
    val accounts: List<*>?,
)
