/*
 * Pairs a refresh token with an optional basket id, null by default, encoded by
 * RefreshAuthenticateRequestDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = RefreshAuthenticateRequestDtoSerializer::class)
data class RefreshAuthenticateRequestDto (
    val refreshToken: String,
    val basketId: String? = null
) {
    companion object {

    }
}
