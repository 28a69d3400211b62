/*
 * reason holds a ValidationStatus and status a ValidationOutcome. details, modal and type are
 * nullable.
 */
package app.sale

data class RewardValidation(
    val reason: ValidationStatus,
    val status: ValidationOutcome,
    val details: RuleEvaluationDetails?,
    val isBogo: Boolean,
    val modal: RewardRuleFeedback?,
    val type: ValidationSource?
)
