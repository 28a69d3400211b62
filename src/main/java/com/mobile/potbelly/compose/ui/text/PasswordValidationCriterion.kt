package com.mobile.potbelly.compose.ui.text

/**
 * Password validation criterion.
 *
 * Each criterion represents a single password requirement (e.g., "At least one uppercase letter")
 * and tracks whether the current password satisfies it.
 *
 * @property labelResource String resource ID for the criterion text
 * @property isMet Whether this criterion is met
 */
data class PasswordValidationCriterion(
    val labelResource: Int,
    val isMet: Boolean,
)
