/*
 * Immutable title, subtitle, category, type and checkout flag for a reward rule; no field is
 * nullable.
 */
package app.sale

import app.rewards.RewardRuleCategory

data class RewardRuleFeedback(
    val category: RewardRuleCategory,
    val isCheckout: Boolean,
    val subtitle: String,
    val title: String,
    val type: ValidationReason
)
