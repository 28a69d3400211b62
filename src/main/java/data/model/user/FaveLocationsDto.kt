package data.model.user

import serializers.checkFields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import restaurant.dto.RestaurantDto

/**
 * Every key is required. "vendor" holds the nested restaurant, and id and vendor_id both use
 * RestaurantId.
 */
@Serializable(with = FaveLocationsDtoSerializer::class)
data class FaveLocationsDto(
    @SerialName("id") val id: RestaurantId,
    @SerialName("is_default") val isDefault: Boolean,
    @SerialName("vendor_id") val vendorId: RestaurantId,
    @SerialName("vendor_name") val vendorName: String,
    @SerialName("vendor") val restaurant: RestaurantDto
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, isDefault: Boolean?, vendorId: RestaurantId?, vendorName: String?, restaurant: RestaurantDto?) : this(
        id = run { checkFields(seen0, 31, FaveLocationsDtoSerializer.descriptor); id as RestaurantId },
        isDefault = isDefault as Boolean,
        vendorId = vendorId as RestaurantId,
        vendorName = vendorName as String,
        restaurant = restaurant as RestaurantDto,
    )
}
