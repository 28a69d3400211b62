package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * chainProductIds has no default, so decoding fails when the key is absent.
 */
@Serializable
data class UpsellsResponseDto(
    val chainProductIds: List<RestaurantId>,
)
