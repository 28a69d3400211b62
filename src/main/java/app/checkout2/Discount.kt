package app.checkout2

/**
 * Represents a discount.
 */
data class Discount(

        /**
         * The description of the discount.
         */
        val description: String,

        /**
         * The amount of the discount.
         */
        val amount: Double
)
