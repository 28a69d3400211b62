/*
 * Describes one reward validation result; reason and status default to UNKNOWN and the other
 * fields default to null or false.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable(with = RewardValidationDtoSerializer::class)
public data class RewardValidationDto(
    val reason: RewardValidationReason = RewardValidationReason.UNKNOWN,
    val status: RewardValidationStatus = RewardValidationStatus.UNKNOWN,
    val details: RuleEvaluationDetailsDto? = null,
    val isBogo: Boolean = false,
    val modal: RewardRuleFeedbackDto? = null,
    val type: RewardType? = null
)
