/*
 * Carries a user's contact details and opt-ins, plus an optional password, birthday and basket id.
 */
package app.entity

/**
 * Only reference and authToken default to null; basketId must still be passed, even as null.
 */
data class UserInfo(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val password: String?,
    val contactNumber: String,
    val smsOptIn: Boolean,
    val emailOptIn: Boolean,
    val birthday: String?,
    val reference: String? = null,
    val basketId: String?,
    val authToken: String? = null
)
