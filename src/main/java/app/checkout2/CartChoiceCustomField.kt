/*
 * Pairs one custom field id with its text value for a cart choice.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartChoiceCustomField(val fieldId: RestaurantId, val value: String) {
    override fun toString(): String {
        return "CartChoiceCustomField(fieldId=$fieldId, value=$value)"
    }
}
