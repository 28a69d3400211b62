package app.rewards

import kotlinx.serialization.Serializable

/**
 * Whether a reward can be applied now or needs the customer to act first. Its wire values are the ones
 * [RewardValidationStatusSerializer] reads and writes; an unknown value reads as UNKNOWN.
 */
@Serializable(with = RewardValidationStatusSerializer::class)
enum class RewardValidationStatus {
    ELIGIBLE,
    ACTION_REQUIRED,
    UNKNOWN,
}
