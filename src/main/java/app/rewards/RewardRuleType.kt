package app.rewards

import kotlinx.serialization.Serializable

/**
 * The rule of a reward, offer or promo code that a basket is checked against. Its wire values are the ones
 * [RewardRuleTypeSerializer] reads and writes; an unknown value reads as UNKNOWN.
 */
@Serializable(with = RewardRuleTypeSerializer::class)
enum class RewardRuleType {
    REWARD_MISSING_ITEM,
    REWARD_INTO_MODAL,
    REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER,
    REWARD_SUBTOTAL_NOT_REACHED,
    OFFER_ITEM_FREE_OR_REDUCED,
    OFFER_MISSING_ITEM,
    OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER,
    OFFER_SUBTOTAL_NOT_REACHED,
    PROMO_MISSING_ITEM,
    PROMO_ITEM_FREE_OR_REDUCED,
    PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER,
    PROMO_SUBTOTAL_NOT_REACHED,
    UNKNOWN,
}
