package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * shortDescription is the only property with a default. A payload missing any other key fails to
 * decode.
 */
@Serializable
data class UpsellItemDto(
    val id: RestaurantId,
    val name: String,
    val cost: String,
    val shortDescription: String? = null,
    val minQuantity: Int,
    val maxQuantity: Int
)
