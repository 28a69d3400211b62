package cart

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import vendor.RestaurantId

@Serializable
data class AddUpsellPostItemDto constructor(val id: RestaurantId, @Required val quantity: Int = 0)
