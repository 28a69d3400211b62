package app.rewards

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so even an empty object decodes.
 */
@Serializable
data class RuleEvaluationDetailsDto(
    val loyaltyDescription: String? = null,
    val loyaltyTitle: String? = null,
    val minimumSpendRequired:Double? = null,
    val missingRequiredItems: List<RequiredItemDto>? = null,
    val satisfiedRequiredItems: RequiredItemDto? = null,
)
