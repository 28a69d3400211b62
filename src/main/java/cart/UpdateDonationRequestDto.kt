package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Both fields have no default, so decoding fails unless both the id and the amount are present.
 */
@Serializable
data class UpdateDonationRequestDto(
    val id: RestaurantId,
    val amount: Double
)
