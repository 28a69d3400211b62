/*
 * Numbered group of sale items. saleItems may be null as well as an empty list.
 */
package app.sale

data class SaleGroup(
    val groupNumber: Int,
    val saleItems: List<SaleItem>?
)
