package app.sale

/**
 * Where a validated reward comes from: a loyalty reward, an offer or a promo code. The same entries as the
 * rewards service's [app.rewards.RewardType].
 */
enum class ValidationSource {
    REWARDS,
    OFFER,
    PROMO_CODE,
    UNKNOWN,
}
