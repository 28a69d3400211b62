/*
 * Holds the access token string decoded through CCSFTokenDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = CCSFTokenDtoSerializer::class)
data class CCSFTokenDto(
    val accessToken: String
) {

}
