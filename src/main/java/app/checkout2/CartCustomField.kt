/*
 * Carries one custom cart field, keyed by a BigDecimal id, with its label, an optional value, a
 * required flag, a validation pattern and a scope.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartCustomField(
    val id: RestaurantId,
    val label: String,
    val value: String?,
    val isRequired: Boolean,
    val validationRegex: String,
    val scope: String
)
