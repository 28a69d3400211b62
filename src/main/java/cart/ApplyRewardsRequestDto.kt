package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * membershipId and references have no defaults, so both keys must be present when decoding.
 */
@Serializable
data class ApplyRewardsRequestDto(
    val membershipId: RestaurantId,
    val references: List<ApplyRewardRequestDto>
) {
    companion object
}
