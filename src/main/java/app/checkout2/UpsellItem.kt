/*
 * Describes one suggested add-on: its id, name, cost as text, short description and quantity
 * bounds.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class UpsellItem(
    val id: RestaurantId,
    val name: String,
    val cost: String,
    val shortDescription: String,
    val minQuantity: Int,
    val maxQuantity: Int
) {
    /**
     * Prints quantity=0 as fixed text, since the class has no quantity field.
     */
    override fun toString(): String =
        "UpsellItem(id=$id, name=$name, cost=$cost, shortDescription=$shortDescription, minQuantity=$minQuantity, maxQuantity=$maxQuantity, quantity=0)"
}
