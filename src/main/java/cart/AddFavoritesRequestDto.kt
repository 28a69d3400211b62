package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

@Serializable
data class AddFavoritesRequestDto(
    val faveId: RestaurantId
) {
    /**
     * Empty companion object, so extension functions can be declared on
     * AddFavoritesRequestDto.Companion.
     */
    companion object
}
