package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * authToken defaults to null, so a request without that key still decodes.
 */
@Serializable
data class CreateCartRequestDto(
    val vendorId: RestaurantId,
    val authToken: String? = null,
)
