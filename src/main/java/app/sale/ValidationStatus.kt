package app.sale

/**
 * Why a reward did or did not validate against the basket. The same entries as the
 * rewards service's [app.rewards.RewardValidationReason].
 */
enum class ValidationStatus {
    NO_REWARD_OFFER_COUPON,
    NO_RULE_DETECTED,
    NO_RULE_MAPPED,
    ALL_RULES_OK,
    NEEDS_MORE_ITEMS,
    NEEDS_HIGHER_SUBTOTAL,
    UNKNOWN,
}
