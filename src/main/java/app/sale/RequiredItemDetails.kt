/*
 * RestaurantId is an import alias for the bignum BigDecimal. Only optionChainId may be null.
 */
package app.sale

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class RequiredItemDetails(
    val productChainId: RestaurantId,
    val optionChainId: RestaurantId?,
    val name: String,
    val parent: String
)
