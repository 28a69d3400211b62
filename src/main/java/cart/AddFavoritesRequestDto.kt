/*
 * Request body carrying one favorite id, held as a RestaurantId big decimal and encoded by
 * AddFavoritesRequestDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = AddFavoritesRequestDtoSerializer::class)
data class AddFavoritesRequestDto(
    val faveId: RestaurantId
) {
    companion object
}
