/*
 * Holds one donation entry of a cart: a decimal id, a double amount and optional text, serialized
 * by CartDonationDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = CartDonationDtoSerializer::class)
data class CartDonationDto(
    val id: RestaurantId,
    val amount: Double,
    val description: String? = null,
    val note: String? = null
)
