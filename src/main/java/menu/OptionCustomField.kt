/*
 * Holds a text field attached to an option, with its id, required flag, label and maximum length.
 */
package menu

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class OptionCustomField(
    val id: RestaurantId,
    val isRequired: Boolean,
    val label: String,
    val maxLength: Int
)
