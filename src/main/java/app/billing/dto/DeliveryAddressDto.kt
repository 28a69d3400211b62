/*
 * Holds a delivery address in which every property may be omitted: the strings and the BigDecimal
 * id, imported as RestaurantId, default to null, and isDefault defaults to false.
 */
package app.billing.dto

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = DeliveryAddressDtoSerializer::class)
data class DeliveryAddressDto(
  val id: RestaurantId? = null,
  val building: String? = null,
  val streetAddress: String? = null,
  val city: String? = null,
  val zipCode: String? = null,
  val phoneNumber: String? = null,
  val specialInstructions: String? = null,
  val isDefault: Boolean = false
)
