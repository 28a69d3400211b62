/*
 * Wraps a single email address, serialized through ForgotPasswordRequestDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = ForgotPasswordRequestDtoSerializer::class)
public data class ForgotPasswordRequestDto(public val emailAddress: String,)
