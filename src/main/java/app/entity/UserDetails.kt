/*
 * Holds a user's contact details, opt-ins, card and point balance, and perk flags, with every
 * field required and non-null.
 */
package app.entity

data class UserDetails(
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val birthday: String,
    val smsOptin: Boolean,
    val emailOptin: Boolean,
    val paytronixCard: String,
    val pointBalance: String,
    val isPerksAvailable: Boolean,
    val isRedeemable: Boolean
)
