/*
 * Carries a single required email string, encoded under key email.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = UserExistsRequestDtoSerializer::class)
data class UserExistsRequestDto(
    val email: String
)
