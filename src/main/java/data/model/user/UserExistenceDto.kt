/*
 * Decodes a user-existence reply, made of a required authList of raw JSON entries and a userid
 * that is null when absent.
 */
package data.model.user

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserExistenceDto(
  @SerialName("authList")
  val providers: List<JsonElement?>,
  @SerialName("userid")
  val userId: String? = null,
)
