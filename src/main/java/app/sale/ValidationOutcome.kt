package app.sale

/**
 * Whether a validated reward can be applied now or needs the customer to act first. The same entries as the
 * rewards service's [app.rewards.RewardValidationStatus].
 */
enum class ValidationOutcome {
    ELIGIBLE,
    ACTION_REQUIRED,
    UNKNOWN,
}
