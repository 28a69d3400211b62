/*
 * Describes an error tied to a product or option, with a message.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class ProductBatchError(
    val productId: RestaurantId?,
    val optionId: RestaurantId?,
    val num: Int?,
    val message: String?,
)
