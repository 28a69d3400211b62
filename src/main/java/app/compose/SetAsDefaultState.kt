/*
 * Immutable snapshot of the set-as-default screen (error, payment status, checkbox and save-button
 * flags) whose toString labels it simply as State.
 */
package app.compose

import messages.LoyaltyLocation

data class SetAsDefaultState(
    val error: LoyaltyLocation?,
    val status: PaymentStatus,
    val setAsDefaultCheckboxChecked: Boolean,
    val isSaveButtonEnabled: Boolean,
) {
    override fun toString(): String =
        "State(error=$error, status=$status, setAsDefaultCheckboxChecked=$setAsDefaultCheckboxChecked, isSaveButtonEnabled=$isSaveButtonEnabled)"
}
