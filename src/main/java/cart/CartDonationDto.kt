package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * description and note may be absent from the input and then stay null.
 */
@Serializable
data class CartDonationDto(
    val id: RestaurantId,
    val amount: Double,
    val description: String? = null,
    val note: String? = null
)
