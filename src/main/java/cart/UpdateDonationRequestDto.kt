/*
 * Carries a donation's id as the BigDecimal alias RestaurantId and a Double amount.
 */
package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = UpdateDonationRequestDtoSerializer::class)
data class UpdateDonationRequestDto(
    val id: RestaurantId,
    val amount: Double
)
