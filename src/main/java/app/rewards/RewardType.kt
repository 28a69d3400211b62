package app.rewards

import kotlinx.serialization.Serializable

/**
 * Where a reward comes from: a loyalty reward, an offer or a promo code. Its wire values are the ones
 * [RewardTypeSerializer] reads and writes; an unknown value reads as UNKNOWN.
 */
@Serializable(with = RewardTypeSerializer::class)
enum class RewardType {
    REWARDS,
    OFFER,
    PROMO_CODE,
    UNKNOWN,
}
