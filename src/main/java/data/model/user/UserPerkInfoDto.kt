/*
 * Holds coin balance, offers and coin history, using the generated serializer under
 * "userperkinfo".
 */
package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("userperkinfo")
data class UserPerkInfoDto(
  val coinBalance: Int,
  val offers: List<Offer>,
  val coinHistory: List<CoinHistory>
)
