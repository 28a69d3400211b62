/*
 * Holds a loyalty scheme's BigDecimal id, text fields, two flags and membership; every field is
 * required, and LoyaltySchemeDtoSerializer handles conversion.
 */
package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = LoyaltySchemeDtoSerializer::class)
data class LoyaltySchemeDto(
    val id: RestaurantId,
    val label: String,
    val name: String,
    val provider: String,
    val canCheckBalance: Boolean,
    val multipleRewardsEnabled: Boolean,
    val membership: MembershipDto
)
