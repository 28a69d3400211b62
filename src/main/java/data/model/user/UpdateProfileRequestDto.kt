package data.model.user

import kotlinx.serialization.Serializable

/**
 * Only the first two properties are required; every other one defaults to null.
 */
@Serializable
internal data class UpdateProfileRequestDto(
    val paytronixToken: String,
    val paytronixCard: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val smsOptin: Boolean? = null,
    val emailOptin: Boolean? = null,
    val password: String? = null,
)
