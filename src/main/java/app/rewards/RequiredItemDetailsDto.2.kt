package app.rewards

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * optionChainId alone has a default, so only it may be omitted.
 */
@Serializable
data class RequiredItemDetailsDto(
    val productChainId: RestaurantId,
    val optionChainId: RestaurantId? = null,
    val name: String,
    val parent: String
)
