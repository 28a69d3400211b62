package app.sale

/**
 * There are no defaults or nullable fields, so callers must supply all five.
 */
data class RewardRuleFeedback(
    val category: PreviewLambda,
    val isCheckout: Boolean,
    val subtitle: String,
    val title: String,
    val type: ValidationReason
)
