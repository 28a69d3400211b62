/*
 * Holds the reply to a profile update. Only result must be present and the other keys default to
 * null, while oauthTokens and errorsByField stay as raw JSON trees.
 */
package data.model.user

import app.entity.UpdateProfileResult
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
data class UpdateProfileResponseDto(
    val modificationsOccurred: Boolean? = null,
    val accountId: String? = null,
    val oauthTokens: List<JsonObject>? = null,
    val result: UpdateProfileResult,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val errorsByField: Map<String, JsonElement>? = null,
)
