package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Only fields and accounts may be absent. Every other key must appear when decoding.
 */
@Serializable
data class BillingSchemeDto constructor(
  val id: RestaurantId,
  val name: String,
  val type: String,
  val canCheckBalance: Boolean,
  val supportsFullAddressCollection: Boolean,
  val supportsSaveOnFile: Boolean,
  val supportsTokens: Boolean,
  val supportsOloPay: Boolean,
  val fields: List<InputFieldDto>? = null,
  val accounts: List<AccountDto>? = null
)
