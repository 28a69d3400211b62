/*
 * Serializable numbered group whose sale item list may be null.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable
data class SaleGroupDto(
    val groupNumber: Int,
    val saleItems: List<SaleItemDto>?
)
