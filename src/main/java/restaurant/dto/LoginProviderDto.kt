package restaurant.dto

import kotlinx.serialization.Serializable

/**
 * All three fields are required strings. The empty companion gives a receiver for extension
 * members.
 */
@Serializable
data class LoginProviderDto(
    val name: String,
    val provider: String,
    val type: String,
) {
    companion object
}
