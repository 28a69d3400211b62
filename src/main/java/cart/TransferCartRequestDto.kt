/*
 * Wraps the BigDecimal vendorId of a cart transfer request, converted by
 * TransferCartRequestDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = TransferCartRequestDtoSerializer::class)
public data class TransferCartRequestDto(
        val vendorId: RestaurantId
)
