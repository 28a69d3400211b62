/*
 * Serializable request body for a sale: card number, total price, payment method and grouped order
 * items, plus authentication, merchant and program fields.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class ExecuteSaleRequestDto(
    val authentication: String,
    val merchantId: String,
    val programType: String,
    val printedCardNumber: String,
    val totalPrice: Int,
    val paymentMethod: PaymentMethodDto,
    val orderItemGroups: List<OrderItemGroupDto>,
) {
    /**
     * Fills authentication, merchantId and programType with fixed literals, so callers pass only
     * the sale-specific values.
     */
    constructor(
        printedCardNumber: String,
        totalPrice: Int,
        paymentMethod: PaymentMethodDto,
        orderItemGroups: List<OrderItemGroupDto>,
    ) : this(
        authentication = "b2b",
        merchantId = "758",
        programType = "REWARDS_FROM_POINTS",
        printedCardNumber = printedCardNumber,
        totalPrice = totalPrice,
        paymentMethod = paymentMethod,
        orderItemGroups = orderItemGroups
    )
}
