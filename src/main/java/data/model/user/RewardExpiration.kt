/*
 * Holds one reward expiration entry: an amount and its expiration date string, both required.
 */
package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RewardExpiration(
  @SerialName("amount")
  val amount: Float,
  @SerialName("expirationdate")
  val expirationDate: String,
)
