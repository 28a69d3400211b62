package data.model.user

import kotlinx.serialization.Serializable

/**
 * basketId defaults to null, while email and password must always be present.
 */
@Serializable
internal data class AuthenticateRequestDto(
    val email: String,
    val password: String,
    val basketId: String? = null
)
