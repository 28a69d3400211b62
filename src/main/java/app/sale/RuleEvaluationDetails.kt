/*
 * Every field is nullable. Missing required items come as a list, but satisfied ones as a single
 * RequiredItem.
 */
package app.sale

data class RuleEvaluationDetails(
    val loyaltyDescription: String?,
    val loyaltyTitle: String?,
    val minimumSpendRequired: Double?,
    val missingRequiredItems: List<RequiredItem>?,
    val satisfiedRequiredItems: RequiredItem?
)
