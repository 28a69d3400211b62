/*
 * Immutable holder for a cart reward-rule feedback prompt: its texts, optional image, display
 * flags and button callbacks.
 */
package com.mobile.potbelly.compose.cart.model

import app.rewards.RewardRuleCategory
import app.sale.ValidationReason

/**
 * Only the first five properties are required; texts default to empty strings, images to null, and
 * all three callbacks to no-op lambdas.
 */
data class RewardRuleFeedbackUIModel(
    val category: RewardRuleCategory,
    val isCheckout: Boolean,

    val subtitle: String,
    val title: String,
    val type: ValidationReason,

    val positiveButtonText: String = "",
    val negativeButtonText: String = "",

    val imageResourceId: Int? = null,
    val imageUrl: String? = null,

    val tooltipText: String = "",

    val isBogo: Boolean = false,
    val showCloseButton: Boolean = true,

    val usePluralString: Boolean = false,
    val centerTooltip: Boolean = false,

    val positiveActionClick: () -> Unit = {},
    val negativeActionClick: () -> Unit = {},
    val dismissModal: () -> Unit = {},
  )
