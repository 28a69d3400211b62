/*
 * Holds one loyalty membership; its id is a bignum BigDecimal imported under the alias
 * RestaurantId, and rewards holds untyped elements.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class LoyaltyMembership(
        val id: RestaurantId,

        val description: String,

        val membershipNumber: String,

        val loyaltyBalance: LoyaltyBalance,

        val rewards: ArrayList<Any>
)
