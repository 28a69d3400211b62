/*
 * Request body holding one optional auth token string.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = CCSFTokenRequestDtoSerializer::class)
data class CCSFTokenRequestDto(
    val authToken: String?
) {
    companion object
}
