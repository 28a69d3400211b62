/*
 * Holds a location's BigDecimal ids, vendor name and default flag. Its SerialName values match the
 * lowercase element names in LocationDtoSerializer's descriptor.
 */
package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = LocationDtoSerializer::class)
data class LocationDto(
  val id: RestaurantId,
  @SerialName("vendorid") val vendorId: RestaurantId,
  @SerialName("vendorname") val vendorName: String,
  @SerialName("isdefault") val isDefault: Boolean
)
