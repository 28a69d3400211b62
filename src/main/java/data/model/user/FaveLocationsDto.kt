package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vendor.RestaurantId
import restaurant.dto.RestaurantDto

/**
 * Every key is required. "vendor" holds the nested restaurant, and id and vendor_id both use
 * RestaurantId.
 */
@Serializable
data class FaveLocationsDto(
    @SerialName("id") val id: RestaurantId,
    @SerialName("is_default") val isDefault: Boolean,
    @SerialName("vendor_id") val vendorId: RestaurantId,
    @SerialName("vendor_name") val vendorName: String,
    @SerialName("vendor") val restaurant: RestaurantDto
)
