/*
 * Immutable order totals: the text fields and groups are nullable, while orderNumber,
 * promotionItemCount, subtotal and totalPrice are required numbers.
 */
package app.sale

data class CalculatePriceOrder(
    val result: String?,
    val finalBalance: String?,
    val pointsWalletLabel: String?,
    val orderNumber: Int,
    val saleGroups: List<SaleGroup>?,
    val discount: String?,
    val promotionItems: String?,
    val promotionItemCount: Int,
    val subtotal: Double,
    val totalPrice: Double
)
