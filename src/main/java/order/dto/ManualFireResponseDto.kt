/*
 * Carries a success flag, a message and an OrderSummaryDto, which ManualFireResponseDtoSerializer
 * encodes as three required elements.
 */
package order.dto

import kotlinx.serialization.Serializable

@Serializable(with = ManualFireResponseDtoSerializer::class)
data class ManualFireResponseDto(
    val success: Boolean,
    val message: String,
    val order: OrderSummaryDto
) {
    companion object
}
