package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * None of the five properties has a default, so every key must be present to decode.
 */
@Serializable
data class AddMembershipRequestDto(
    val authToken: String,
    val schemeId: RestaurantId,
    val membershipNumber: String,
    val checkBalance: Boolean,
    val checkRewards: Boolean
)
