package data.model.user

import kotlinx.serialization.Serializable

/**
 * Only result is required; every other field may be missing and becomes null.
 */
@Serializable
data class UpdateProfileResponseDto(
    val modificationsOccurred: Boolean? = null,
    val accountId: String? = null,
    val oauthTokens: List<OAuthToken>? = null,
    val result: Draggable,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorsByField: Map<String, ErrorsByFieldDto>? = null,
)
