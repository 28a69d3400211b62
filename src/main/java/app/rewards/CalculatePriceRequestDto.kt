/*
 * Serializable request bundling authentication, merchant, program and card strings with the order
 * item groups.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class CalculatePriceRequestDto(
    val authentication: String,
    val merchantId: String,
    val programType: String,
    val printedCardNumber: String,
    val orderItemGroups: List<OrderItemGroupDto>
)
