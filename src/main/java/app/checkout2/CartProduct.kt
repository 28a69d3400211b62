package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Represents a Product to be ordered.
 */
data class CartProduct(
        val id: RestaurantId?,

        /**
         * The ID of the product.
         */
        val productId: RestaurantId?,

        /**
         * The ID of the product from the vendor.
         */
        val chainProductId: String?,

        /**
         * The name of the product.
         */
        val name: String?,

        /**
         * The quantity to be ordered.
         */
        val quantity: Int,

        /**
         * The base cost of the product.
         */
        val baseCost: Double?,

        /**
         * The total cost of the product.
         */
        val totalCost: Double?,

        /**
         * Special instructions for the product.
         */
        val specialInstructions: String,

        /**
         * Custom data that can be sent with a product.
         */
        val customData: String,

        /**
         * The recipient for the product.
         */
        val recipient: String,

        /**
         * A list of chosen choices for this product.
         */
        val choices: List<CartChoice>,

        val source: String?,

        val isUpsell: Boolean) {

    /**
     * Builds a copy of another product that differs only in its id, which may be null.
     */
    companion object {
        /**
         * Lets Java callers use CartProduct.withId(...) without going through Companion.
         */
        @JvmStatic
        fun withId(other: CartProduct, id: RestaurantId?): CartProduct {
            // Arguments are positional and must follow the constructor order; a new constructor
            // field has to be added here too, or this will not compile.
            return CartProduct(id, other.productId, other.chainProductId, other.name, other.quantity,
                    other.baseCost, other.totalCost, other.specialInstructions, other.customData,
                    other.recipient, other.choices, other.source, other.isUpsell)
        }
    }

    /**
     * Joins choice names with ", ", e.g. "Cheese, Bacon"; yields "" when there are no choices.
     */
    fun choiceNames() = choices.map { it.name }.joinToString(", ")

    /**
     * True only when some choice has quantity 2 or more; an empty list gives false.
     */
    fun hasMultiQuantityChoice() = choices.isNotEmpty() && choices.any { it.quantity > 1 }
}
