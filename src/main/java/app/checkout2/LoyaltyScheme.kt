/*
 * Describes a loyalty program with its provider, its balance and multiple-reward flags, and a
 * membership.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class LoyaltyScheme(
    val id: RestaurantId,
    val label: String,
    val name: String,
    val provider: String,
    val canCheckBalance: Boolean,
    val multipleRewardsEnabled: Boolean,
    val membership: LoyaltyMembership,
)
