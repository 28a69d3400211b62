/*
 * Holds a loyalty balance as a quantity in a unit, with an optional label and reward threshold.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = LoyaltyBalanceDtoSerializer::class)
data class LoyaltyBalanceDto(
    val quantity: Double,
    val unit: String,
    val label: String? = null,
    val rewardThreshold: Double? = null
)
