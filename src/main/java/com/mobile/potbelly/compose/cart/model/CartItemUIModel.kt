/*
 * Immutable cart line for the UI, whose methods build a display string from its choices and
 * classify the item by its exact source tag or by multi-quantity choices.
 */
package com.mobile.potbelly.compose.cart.model

import app.checkout2.CartChoice
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartItemUIModel(
    val id: RestaurantId?,
    val productId: RestaurantId?,
    val chainProductId: RestaurantId?,
    val name: String?,
    val quantity: Int,
    val baseCost: Double?,
    val totalCost: Double?,
    val specialInstructions: String,
    val customData: String,
    val recipient: String,
    val choices: List<CartChoice>,
    val imageUrl: String,
    val hasQuickAdd: Boolean,
    val itemRemoved: Boolean = false,
    val description: String,
    val source: String? = null,
) {
    fun getChoicesString(): String {
        return choices
            .joinToString(", ") {
                // Choices Bacon with quantity 2 and Cheese with quantity 1 give "Bacon (2),
                // Cheese".
                if (it.quantity > 1) "${it.name} (${it.quantity})" else it.name
            }
    }

    fun isPersonalizedMenu(): Boolean {
        // Exact, case-sensitive match, so a null source gives false.
        return source == "user-for-you-product"
    }

    fun isUpsellSource() = source == "smart-cross-sell-product"

    fun requiresBatchUpdate(): Boolean {
        // An empty choice list gives false.
        return choices.any { it.quantity > 1 }
    }
}
