package app.rewards

import kotlinx.serialization.Serializable

/**
 * The kind of rule a basket fails for a reward: missing items or a subtotal not reached. Its wire values are the ones
 * [RewardRuleCategorySerializer] reads and writes; an unknown value reads as UNKNOWN.
 */
@Serializable(with = RewardRuleCategorySerializer::class)
enum class RewardRuleCategory {
    MISSING_ITEMS,
    SUB_TOTAL_NOT_REACHED,
    UNKNOWN,
}
