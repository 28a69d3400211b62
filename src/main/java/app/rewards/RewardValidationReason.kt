package app.rewards

import kotlinx.serialization.Serializable

/**
 * Why a reward did or did not validate against a basket, as the rewards service names it. Its wire values are the ones
 * [RewardValidationReasonSerializer] reads and writes; an unknown value reads as UNKNOWN.
 */
@Serializable(with = RewardValidationReasonSerializer::class)
enum class RewardValidationReason {
    NO_REWARD_OFFER_COUPON,
    NO_RULE_DETECTED,
    NO_RULE_MAPPED,
    ALL_RULES_OK,
    NEEDS_MORE_ITEMS,
    NEEDS_HIGHER_SUBTOTAL,
    UNKNOWN,
}
