/*
 * Holds a fee type, an amount and a subtotal minimum, read and written by
 * DeliveryFeeTierDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = DeliveryFeeTierDtoSerializer::class)
data class DeliveryFeeTierDto(
    val feeType: String,
    val amount: Double,
    val subtotalMinimum: Double

) {
    companion object
}
