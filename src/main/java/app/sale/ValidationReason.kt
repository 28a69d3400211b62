package app.sale

/**
 * The rule of a reward, offer or promo code that a basket was checked against: the rewards service's
 * [app.rewards.RewardRuleType].
 */
typealias ValidationReason = app.rewards.RewardRuleType
