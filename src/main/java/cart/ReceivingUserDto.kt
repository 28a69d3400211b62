package cart

import kotlinx.serialization.Serializable

/**
 * Every field is required; a payload missing any of them fails to decode.
 */
@Serializable
data class ReceivingUserDto(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val contactNumber: String
)
