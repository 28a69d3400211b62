package data.model.user

import app.serialization.RestaurantId
import kotlinx.serialization.Serializable

/**
 * Only extRef may be absent from input. Every other key is required, including rewards.
 */
@Serializable
data class LoyaltyVendorDto(
    val id: RestaurantId,
    val name: String,
    val storeName: String,
    val streetAddress: String,
    val distance: Double,
    val extRef: String? = null,
    val supportsOnlineOrdering: Boolean,
    val canDeliver: Boolean,
    val canPickup: Boolean,
    val supportsCurbside: Boolean,
    val rewards: List<RewardDto>,
)
