package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * vendorId has no default, so it must be present when decoding.
 */
@Serializable
public data class TransferCartRequestDto(
        val vendorId: RestaurantId
)
