package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Neither property has a default, so decoding fails unless both keys are present.
 */
@Serializable
data class CreateFaveOrderCartRequestDto constructor(val faveId: RestaurantId, val ignoreUnavailableProducts: Boolean)
