/*
 * Serializable wrapper holding a list of loyalty rewards under the rewards key.
 */
package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.cart.LoyaltyRewardsDto")
data class LoyaltyRewardsDto constructor(val rewards: List<LoyaltyRewardDto>)
