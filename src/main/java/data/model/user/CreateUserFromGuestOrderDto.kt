package data.model.user

import kotlinx.serialization.Serializable

/**
 * optIn is carried as a String, not a Boolean, under the key "optIn".
 */
@Serializable(with = CreateUserFromGuestOrderDtoSerializer::class)
data class CreateUserFromGuestOrderDto(val password: String, val optIn: String)
