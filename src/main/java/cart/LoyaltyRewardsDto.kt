package cart

import kotlinx.serialization.Serializable

/**
 * rewards has no default, so a missing key fails decoding. An empty list is accepted.
 */
@Serializable
data class LoyaltyRewardsDto constructor(val rewards: List<LoyaltyRewardDto>)
