/*
 * Describes one chosen option inside a cart product: its option ids, display name, cost and
 * quantity. The ids are BigDecimal values imported under the alias RestaurantId.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartChoice(
    val id: RestaurantId,
    val optionId: RestaurantId,
    val chainOptionId: RestaurantId,
    val name: String,
    val metric: Int,
    val indent: Int,
    val cost: Double,
    val quantity: Int,
    val customFields: List<CartChoiceCustomField>?
) {
    override fun toString(): String {
        return "CartChoice(id=$id, optionId=$optionId, chainOptionId=$chainOptionId, name=$name, metric=$metric, indent=$indent, cost=$cost, quantity=$quantity, customFields=$customFields)"
    }
}
