/*
 * Serializable priced-order value with nullable text fields, an order number, optional sale
 * groups, and Double subtotal and total amounts.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class CalculatePriceOrderDto(
    val result: String?,
    val finalBalance: String?,
    val pointsWalletLabel: String?,
    val orderNumber: Int,
    val saleGroups: List<SaleGroupDto>?,
    val discount: String?,
    val promotionItems: String?,
    val promotionItemCount: Int,
    val subtotal: Double,
    val totalPrice: Double
)
